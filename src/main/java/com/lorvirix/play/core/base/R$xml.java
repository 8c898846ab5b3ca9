package com.lorvirix.play.core.base;

public final class R$xml {
  /**
   * The file_paths XML id, 2132082699, must match the compiled resource table.
   */
  public static int file_paths = 2132082699;

  private R$xml() {}
}
