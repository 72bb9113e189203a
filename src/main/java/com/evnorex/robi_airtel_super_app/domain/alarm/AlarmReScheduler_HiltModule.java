package com.evnorex.robi_airtel_super_app.domain.alarm;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement
public interface AlarmReScheduler_HiltModule {
}
