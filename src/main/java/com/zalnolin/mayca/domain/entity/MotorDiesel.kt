/*
 * Empty class whose @Inject constructor lets Dagger create it without a module.
 */
package com.zalnolin.mayca.domain.entity

import javax.inject.Inject

class MotorDiesel @Inject constructor()
