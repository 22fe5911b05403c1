package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

class TimeAttackToggleTask implements Runnable {
    final TimeAttackToggleListener listenerParent;

    TimeAttackToggleTask(TimeAttackToggleListener timeAttackToggleListener) {
        listenerParent = timeAttackToggleListener;
    }

    @Override
    public void run() {
        SoundManager.playClick();
        // Select time attack mode and bring its start button to the front
        listenerParent.screen.selectedMode = 0;
        // This always ends at 1, because (0 + 1) % 2 = 1 whatever the previous mode was, and the
        // right arrow is then drawn darkened.
        listenerParent.screen.selectedMode = (listenerParent.screen.selectedMode + 1) % 2;
        listenerParent.timeAttackButton.setPosition(520, 100);
        listenerParent.screen.addActor(listenerParent.timeAttackButton);
        listenerParent.timeAttackButton.toFront();
    }
}
