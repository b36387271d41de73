package com.facebook;

import android.content.Intent;

/**
 * Stands in for the Facebook SDK's CallbackManager (the Facebook SDK logs in through Facebook servers these machines cannot reach): takes the activity results meant for the
 * Facebook login; with no Facebook login here it handles none.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
