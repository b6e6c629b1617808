/*
 * Runnable, posted by LoginHandler, that dismisses LoginActivity's static loading dialog.
 */
package cn.ellavo.pdd.page;

class DismissDialogTask implements Runnable {
	final LoginHandler handler;

	DismissDialogTask(LoginHandler handler) {
		this.handler = handler;
	}

	public void run() {
		LoginActivity.loadingDialog2.dismiss();
	}
}
