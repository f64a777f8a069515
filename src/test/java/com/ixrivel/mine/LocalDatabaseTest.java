/*
 * Opens the local database screen, writes the item row with one button and reads it back with the
 * other, whose toast shows the stored value. A second screen instance reads the same value, so the
 * row outlives the activity.
 */
package com.ixrivel.mine;

import android.app.Activity;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.SqliteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixrivel.mine.AccountMoneyTest.click;
import static org.junit.Assert.assertEquals;

/**
 * The orphan local database screen: its buttons write the item row and read it back.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    @Test
    public void writeAndReadBack() throws Exception {
        Host.startBackend();
        Activity db = Host.open(SqliteActivity.class);
        click(db, R.id.btnQQLogin);
        // Before anything is written, the read shows an empty toast.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        click(db, R.id.btnWXLogin);
        click(db, R.id.btnQQLogin);
        assertEquals("dddddd", ShadowToast.getTextOfLatestToast());

        // A fresh instance still reads the written value.
        db = Host.open(SqliteActivity.class);
        click(db, R.id.btnQQLogin);
        assertEquals("dddddd", ShadowToast.getTextOfLatestToast());
    }
}
