/* 计费统计服务器的替身 (stand-in): 本机回环上的小 HTTP 服务, 每次上报都答 200, 并留下收到的内容 */
package raltelio.game.tank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChargeServer {
	public List<String> mBodies = new CopyOnWriteArrayList<String>();// 收到的上报
	private HttpServer mServer;

	public ChargeServer() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				InputStream in = ex.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				for (int n; (n = in.read(buf)) > 0;) {
					body.write(buf, 0, n);
				}
				mBodies.add(body.toString("UTF-8"));
				ex.sendResponseHeaders(200, -1);
				ex.close();
			}
		});
		mServer.start();
	}

	public String url() {// 本服务的地址
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
	}

	public void stop() {
		mServer.stop(0);
	}
}
