/*
 * Runs as a two-step task that the owner b passes in along with the days, date range, tag,
 * description and upload flag. When com.xiaomi.channel.commonutils.file.c.d() is true, b() creates
 * a ".logcache" directory under the owner's external files directory and stores the File returned
 * by an a instance. c() must follow, because it reads that File.
 */
package com.xiaomi.push.log;

import java.io.File;
import java.util.Date;

class c extends b$b {
  c(b owner, int days, Date startDate, Date endDate, String tag,
      String description, boolean upload) {
    super(owner);
    this.h = owner;
    this.b_3 = days;
    this.c_3 = startDate;
    this.d = endDate;
    this.e = tag;
    this.f = description;
    this.g = upload;
  }

  final b h;// b的this指针
  final Date c_3;
  final Date d;
  File a;// 本次打包的文件路径
  final int b_3;
  final String e;
  final String f;
  final boolean g;

  @Override
  public void b() {
    if (com.xiaomi.channel.commonutils.file.c.d()) {
      try {
        File logsDir = new File(h.b_3.getExternalFilesDir(null) + "/.logcache");
        logsDir.mkdirs();
        if (logsDir.isDirectory()) {
          a collector = new a();
          collector.a(b_3);
          a = collector.a(h.b_3, c_3, d, logsDir);
        }
      } catch (NullPointerException nexc) {
      }
    }
  }

  @Override
  public void c() {
    // a stays null when the check fails, the directory is missing or a NullPointerException was
    // caught; then nothing is queued, but access$5900 still runs with 0.
    if (a != null && a.exists()) {
      h.a.add(new b$c(h, e, f, a, g));
    }
    b.access$5900(h, 0L);
  }
}
