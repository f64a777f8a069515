package com.ixrivel.view.swiperecyclerview;

/**
 * 底部监听接口.
 */
public interface FooterViewListener {
	/**
	 * 加载更多.
	 */
	void onLoadingMore();

	/**
	 * 错误页面.
	 *
	 * @param msg 提示信息
	 */
	void onError(CharSequence msg);

	/**
	 * 没有更多数据显示.
	 */
	void onNoMore(CharSequence msg);

	/**
	 * 网络变化.
	 *
	 * @param netChange 网络状态
	 */
	void onNetChange(boolean netChange);
}
