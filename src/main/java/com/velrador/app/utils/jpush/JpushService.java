/*
 * JPush common service subclass that adds no members of its own.
 */
package com.velrador.app.utils.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
    public JpushService() {
    }
}
