// Stand-in for the channel SDK.
package com.game.sdk.dialog.face;

import com.game.sdk.api.event.GameSwitchXHEvent;

public interface GameSDKListener {
    void onSwitchAccount(boolean isSwitch);

    void onSwitchXhUser(GameSwitchXHEvent currentSwitch);

    void onWebSocketHeart(String msg);
}
