/*
 * Fills the @Autowired fields of SmokeStatisticActivity from its launching Intent. Each extra key
 * here must match the name in the activity's annotation. Each read passes the field's current
 * value as the default, so a missing extra leaves the field unchanged.
 */
package com.jallenia.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SmokeStatisticActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the SerializationService through ARouter and keeps it in the public field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmokeStatisticActivity substitute = (SmokeStatisticActivity)target;
    substitute.controlCigaretteNum = substitute.getIntent().getIntExtra("CONTROL_CIGATETTE_NUM", substitute.controlCigaretteNum);
    substitute.smokeCigaretteNum = substitute.getIntent().getIntExtra("SMOKE_CIGATETTE_NUM", substitute.smokeCigaretteNum);
    substitute.saveMoney = substitute.getIntent().getFloatExtra("SAVE_MONEY", substitute.saveMoney);
    substitute.smokeTar = substitute.getIntent().getIntExtra("SMOKE_TAR", substitute.smokeTar);
    substitute.startTime = substitute.getIntent().getLongExtra("START_TIME", substitute.startTime);
  }
}
