/*
 * Connects the game's native code to the SMS payment flow. show_java_dialog records an item index
 * and posts a "pay" message to mHandler, whose handleMessage calls pay and so MMPay.order.
 * IAPListener later posts the outcome to the same handler. Message 1001 records the charge through
 * ChargeUtils and calls the native successN for the stored index; any other message calls failN.
 * The constructor must run before any of this, because it sets the static context, MMPay and
 * ChargeUtils that every static path uses.
 */
package raltelio.game.tank;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.android.upgrade.util.Config;

import raltelio.game.tank.MMPay.MMPay;

public class billing {

	public static final String STRING_CHARGE_STATUS = "3rdpay_status";
	public static final String STRING_ERROR_CODE = "error_code";
	public static final String STRING_MSG_CODE = "msg_code";
	public static final String STRING_PAY_PRICE = "pay_price";
	public static final String STRING_PAY_STATUS = "pay_status";

	private static Context mContext;
	private static MMPay mmpay;
	
	
	/**
	 * Native callbacks come in pairs numbered 0 to 16, one pair per position in payId; the handler
	 * chooses a pair from index.
	 */
	public static  native void success0();
	public static  native void fail0();
	public static  native void success1();
	public static  native void fail1();
	public static  native void success2();
	public static  native void fail2();
	public static  native void success3();
	public static  native void fail3();
	public static  native void success4();
	public static  native void fail4();
	public static  native void success5();
	public static  native void fail5();
	public static  native void success6();
	public static  native void fail6();
	public static  native void success7();
	public static  native void fail7();
	public static  native void success8();
	public static  native void fail8();
	public static  native void success9();
	public static  native void fail9();
	public static  native void success10();
	public static  native void fail10();
	public static  native void success11();
	public static  native void fail11();
	public static  native void success12();
	public static  native void fail12();
	public static  native void success13();
	public static  native void fail13();
	public static  native void success14();
	public static  native void fail14();
	public static  native void success15();
	public static  native void fail15();
	public static  native void success16();
	public static  native void fail16();
	/**
	 * Set by show_java_dialog and read by mHandler both when ordering and when the result arrives;
	 * it picks the entry in the item arrays and the native callback pair.
	 */
	public static int index;

	/**
	 * payId, payName and payPrice are parallel arrays: each position from 0 to 16 describes one
	 * item in all three.
	 */
	public static final String payId[] = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17"};
	public static final String payName[] = new String[] {"士兵的军粮", "芬克的宝藏", "土豪的野望", "购买生命", "生命补给", "复活", "土豪金块", "配件解锁1", "配件解锁2", "限时抢购礼包", "无敌模式", "超值生命包", "轰炸补给", "地雷补给", "光明骑士", "天神下凡","游戏解锁"};
	public static final int payPrice[] = new int[] {400, 800, 3000, 200, 200, 200, 400, 1000, 1000, 800, 400, 1000, 200, 200, 1000, 3000,400};
	public static final String payType="0000";
	public static final String ext=null;
	
	public static ChargeUtils chargeUtils;
	
	/**
	 * 构造方法初始化 MMPay 类
	 * 
	 * @param pContext
	 *            Context
	 */
	public billing(Context pContext) {
		mContext = pContext;
		// Passing mHandler sends both the pay request and IAPListener's result through the same
		// handler.
		mmpay = new MMPay(pContext,mHandler);
		
		chargeUtils = new ChargeUtils(pContext, Config.GPID);
		chargeUtils.sendChargeInfo();
	}

	
	   /**
	    * Created at class initialization with the no-argument constructor, so it binds to that
	    * thread's Looper and handles every message there.
	    */
	   static Handler mHandler = new Handler() {  
	        @Override  
	        public void handleMessage(Message msg) {  
	           
	            // Only the pay request carries an obj; IAPListener sends empty messages, so
	            // results always reach the else branch.
	            if(msg.obj!=null && msg.obj.equals("pay"))
	            {
	            	pay(payId[index],payName[index],payPrice[index],payType,ext);
	            }
	           else
	           {
	        	   // IAPListener sends 1001 for success and 1201 otherwise; any what other than
	        	   // 1001 is handled as failure.
	        	   if(msg.what==1001)
	        	   {
	        		   // 计费点编号补齐为三位
	        		   String chargeId;
	        		   // Pads the one- or two-digit id to three digits: index 6 gives "7" and then
	        		   // "007", and index 11 gives "12" and then "012".
	        		   if(payId[index].length()==1)
	        		   {
	        			   chargeId = "00"+payId[index];
	        		   }
	        		   else
	        		   {
	        			   chargeId  = "0"+payId[index];
	        		   }
	        			 chargeUtils.addChargeCountByChargeId(chargeId);
	        		   
	            	 // Cases follow payId positions; an index outside 0 to 16 falls to default and
	            	 // no native callback runs.
	            	 switch (index) {
					case 0:
						success0();
						break;
					case 1:
						success1();
						break;
					case 2:
						success2();
						break;
					case 3:
						success3();
						break;
					case 4:
						success4();
						break;
						
					case 5:
						success5();
						break;
						
					case 6:
						success6();
						break;
					case 7:
						success7();
						break;
					case 8:
						success8();
						break;
					case 9:
						success9();
						break;
					case 10:
						success10();
						break;
					case 11:
						success11();
						break;
					case 12:
						success12();
						break;
					case 13:
						success13();
						break;
					case 14:
						success14();
						break;
					case 15:
						success15();
						break;
					case 16:
						success16();
						break;
					default:
						break;
					}
	        	   }
	        	   else
	        	   {
	        		   switch (index) {
						case 0:
							fail0();
							break;
						case 1:
							fail1();
							break;
						case 2:
							fail2();
							break;
						case 3:
							fail3();
							break;
						case 4:
							fail4();

							break;
						case 5:
							fail5();
							break;
						case 6:
							fail6();
							break;
						case 7:
							fail7();
							break;
						case 8:
							fail8();
							break;
						case 9:
							fail9();
							break;
						case 10:
							fail10();
							break;
						case 11:
							fail11();
							break;
						case 12:
							fail12();
							break;
						case 13:
							fail13();
							break;
						case 14:
							fail14();
							break;
						case 15:
							fail15();
							break;
						case 16:
							fail16();
							break;
						default:
							break;
					}
	        	   }
	            	
	           }
	                  
	        }  
	    };  
	    
	    

	/**
	 * 计费方法
	 * 
	 * @param itemId
	 *            String,商品代码
	 * @param itemName
	 *            String,商品名称
	 * @param payprice
	 *            int,商品价格
	 * @return resultcode
	 */

	public static String pay(String itemId, String itemName, int payprice,String payType,String ext) {
		// The item arguments are not used: MMPay.order picks the pay code from the static index,
		// and the outcome arrives later through mHandler, so resultcode stays null.
		String resultcode = null;

		mmpay.order(mContext, index);

		return resultcode;
	}

	/**
	 * 显示更多游戏
	 */

	public static void moreGame() {
		Uri uri = Uri.parse("http://moregames.example/");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		mContext.startActivity(it);
	}
	
	  private static int show_java_dialog(int payIndex) {
		    System.out.println("-------------------payIndex:"+payIndex);
		    // index must be stored before posting, because the handler reads it instead of
		    // msg.what.
		    index = payIndex;
		    Message msg = Message.obtain(); 
		    msg.what = payIndex ;
		    msg.obj = "pay";
		   
		    
		     mHandler.sendMessage(msg);
		    
		    System.out.println("-------------------=payIndex:"+index);
		    // The return value is 1 in every case; the purchase outcome reaches native code only
		    // through the successN or failN callbacks.
		    return 1;
		}

}
