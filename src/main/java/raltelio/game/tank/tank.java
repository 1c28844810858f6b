/*
 * Launcher activity whose only extra work on creation is constructing billing with itself as the
 * context.
 */
package raltelio.game.tank;

import android.app.Activity;
import android.os.Bundle;

public class tank extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new billing(this);// 初始化计费
	}
}
