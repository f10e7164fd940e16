package com.miromex.twitterandroid;

/**
 * Gets the request token off the UI thread. It posts what 0 with the authorization URL, or what 1
 * on failure; arg1 1 marks this step.
 */
class TokenRequestThread extends Thread {
    final TwitterAuth owner;

    TokenRequestThread(final TwitterAuth owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void run() {
        String url = "";
        int icode = 0;

        try {
            url = this.owner.oauth.retrieveRequestToken(
                this.owner.consumer, "twitterapp://connect");
        }
        catch (Exception e) {
            e.printStackTrace();

            icode = 1;
        }

        this.owner.handler.sendMessage(this.owner.handler.obtainMessage(icode, 1, 0, url));
    }
}
