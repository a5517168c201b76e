// Stand-in for the GDT ad SDK, which no package registry here serves: the error handed to
// onNoAD. No caller reads its details, so it carries none.
package com.qq.e.comm.util;

public class AdError {
}
