/*
 * Fills ShareActivity's autowired fields from its launch intent when ARouter injects it.
 */
package com.jallenia.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    // A missing CONTROLLED_DATA extra leaves the field null. The cast to ArrayList is unchecked.
    substitute.controlledData = (java.util.ArrayList<com.jallenia.base.db.entity.SelsaToDailyData>)substitute.getIntent().getSerializableExtra("CONTROLLED_DATA");
    // If "type" is absent, shareType keeps the value it already holds.
    substitute.shareType = substitute.getIntent().getIntExtra("type", substitute.shareType);
  }
}
