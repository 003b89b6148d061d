package com.brimetro.umeng;

import java.io.Serializable;

public class BRVAH implements Serializable {

}
