/*
 * Mutable record of a file's name, path, type string and size, all set by the constructor and each
 * replaceable through its setter. The empty-string and zero defaults are always overwritten by the
 * constructor, so a field is null only when null is passed in.
 */
package com.dalmevel.jhawk.parser.metrics;

public class FileEntry
 { String name = "";
   String path = "";
   String type = "";
   long size = 0;

   public FileEntry( String name, String path, String type, long size )
    { this.name = name;
      this.path = path;
      this.type = type;
      this.size = size;
    }

   public String getName() { return name; }
   public void setName( String value ) { name = value; }
   public String getPath() { return path; }
   public void setPath( String value ) { path = value; }
   public String getType() { return type; }
   public void setType( String value ) { type = value; }
   public long getSize() { return size; }
   public void setSize( long value ) { size = value; }
 }
