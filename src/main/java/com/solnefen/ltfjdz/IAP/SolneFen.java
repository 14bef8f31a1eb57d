/*
 * Routes in-game purchases through MiCommplatform using one shared instance. init must run first
 * with an Activity context, because order, paying and the toasts all cast it to Activity; init
 * also creates the IAPListener that setPayListener then fills. order pays directly once an earlier
 * xmLogin has succeeded, and otherwise it prompts and starts a login. Pay result codes map to
 * toasts and to calls on the registered OnSolneFenListener.
 */
package com.solnefen.ltfjdz.IAP;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class SolneFen {
	private static SolneFen instance = null;
	private Context mContext;
	/**
	 * Last index passed to order or setPayIndex, and -1 until then.
	 */
	private int payIndex = -1;
	private int mPayType = 1;
	private IAPListener mIAPListener;
	/**
	 * Set only by a successful login callback and never cleared here, so one login covers all
	 * later orders.
	 */
	private Boolean isXMLogin=false;
	public static SolneFen getInstance() {
		if (instance == null) {
			instance = new SolneFen();
		}
		return instance;
	}

	public void init(Context mContext) {
		this.mContext = mContext;
		mIAPListener = new IAPListener(mContext);
	}

	public void setPayListener(OnSolneFenListener payListener) {
		if (mIAPListener != null) {
			mIAPListener.setPayListener(payListener);
		}
	}


	public void order(final int index) {
		payIndex = index;
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() {
					if(isXMLogin){
						xmPay((Activity) mContext, index);
					}else{
						// The purchase is not kept for later; after login succeeds the caller must
						// call order again.
						showPayMessage((Activity) mContext, "请先登录");
						xmLogin((Activity) mContext);
					}

			}

		});

	}

	/**
	 * @return the payIndex
	 */
	public int getPayIndex() {
		return payIndex;
	}

	public void setPayIndex(int payIndex) {
		this.payIndex = payIndex;
	}


	/**
	 * Returns 1, 2 or 3 by the prefixes in the note below, or -1 when nothing matches. The SIM
	 * operator code is read only when the subscriber ID is null.
	 */
	public static int getMobileType(Context mContext) {
		TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telephonyManager.getSubscriberId();
		/*
		 * IMSI号前面3位460是国家，紧接着后面2位00 02 07是中国移动，01是中国联通，03是中国电信。
		 */
		int iReturn = -1;
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")
					|| imsi.startsWith("46007")) {
				// 中国移动
				iReturn = 1;
			} else if (imsi.startsWith("46001")) {
				// 中国联通
				iReturn = 2;
			} else if (imsi.startsWith("46003")) {
				// 中国电信
				iReturn = 3;
			}
		} else {
			String simOperator = telephonyManager.getSimOperator();
			if (simOperator != null) {
				if (simOperator.equals("46000") || simOperator.equals("46002")
						|| simOperator.startsWith("46007")) {
					iReturn = 1;
				} else if (simOperator.equals("46001")) {
					iReturn = 2;
				} else if (simOperator.equals("46003")) {
					iReturn = 3;
				}
			}
		}

		return iReturn;

	}





	/**
	 * 小米支付
	 *
	 */
	private void xmPay(final Activity activity,final int index) {
		final MiBuyInfo miBuyInfo = createMiBuyInfo(index);
		// index is captured so that success passes the same item index on as the payType argument.
		MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
			@Override
			public void finishPayProcess(int code) {
				switch (code) {
					case 0:
						// 购买成功
						mIAPListener.getOnSolneFenListener().onSolneFenSuccess(index);
						break;
					// Cancel and in-progress only show a toast; the listener is not told.
					case -18004:
						// 取消购买
						showPayMessage(activity,"取消购买");
						break;
					case -18003:
						// 购买失败
						showPayMessage(activity,"购买失败");
						mIAPListener.getOnSolneFenListener().onSolneFenFail(null);
						break;
					case -18006:
						// 操作正在进行中
						showPayMessage(activity,"操作正在执行");
						break;
					// Any other code counts as a failure.
					default:
						showPayMessage(activity,"购买失败");
						mIAPListener.getOnSolneFenListener().onSolneFenFail(null);
						break;
				}

			}
		});
	}

	private MiBuyInfo createMiBuyInfo(int index) {
		// index selects the product code in XMPAY_GoodCODES, so it must be 0 to 12; every call
		// makes a new random order id.
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		//设置计费点ID
		miBuyInfo.setProductCode(SolneFenUtil.XMPAY_GoodCODES[index]);
		//设置购买数量
		miBuyInfo.setCount(1);
		//开发者自己维护的订单号
		miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
		return miBuyInfo;
	}
	/*
     * 当前游戏用户登录
     *
     */
	public void xmLogin(final Activity context){
		MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				switch (code) {
					case 0:
						// 登录成功
						accountInfo.getUid();
						accountInfo.getSessionId();
						// A failed login leaves the flag false, so the next order prompts and logs
						// in again.
						isXMLogin=true;
						break;
					default:
						// 登录失败

						break;
				}
			}

		});
	}

	private static void showPayMessage(Activity activity, String msg) {
		Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
		toast.show();
	}

}
