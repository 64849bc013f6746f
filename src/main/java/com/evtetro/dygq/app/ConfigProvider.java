/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.evtetro.dygq.app;

import androidx.core.content.FileProvider;

public class ConfigProvider extends FileProvider {}
