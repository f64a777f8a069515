package com.ixrivel.network;

/**  
 * @ClassName: TANetChangeObserver  
 * @Description: 网络状态感知  
 */
public interface TANetChangeObserver {

	/**
	 * @Description: 网络连接 
	 * @param type 网络类型
	 */
	public void onConnect(TANetWorkUtil.netType type);

	/**
	 * @Description: 断开网络
	 */
	public void onDisConnect();
}
