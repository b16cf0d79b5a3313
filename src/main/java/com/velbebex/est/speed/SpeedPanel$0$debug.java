package com.velbebex.est.speed;

public class SpeedPanel$0$debug {
}
