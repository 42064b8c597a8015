package com.cydenex.ocen.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Clase abstracta que permite definir la forma de lectura y escritura de campos 
 * de tipo LOB en bases de datos 
 */

public abstract class CampoBinario  {

  private static final int DESCONOCIDA = 0;
  private static final int ORACLE = 1;
  private static final int SQL_SERVER = 2;

  
  /**
   * Every read, write and copy method here has an empty body. A subclass that does not override
   * one gets a call that writes nothing, reads nothing into the stream and throws nothing.
   */
  public CampoBinario() {}


  /**
  * Copia el campo binario en la base de datos.
  * @param con Conexión a la base de datos.
  * @param tabla Tabla donde se encuentra el campo.
  * @param campo Campo binario a copiar.
  * @param clave Clave de la tabla.
  * @param tablaDestino Tabla de destino.
  * @param campoDestino Campo binario de destino.
  * @param claveDestino Clave de la tabla de destino.
  */
  public void copiarCampoBinario(Connection con, String tabla, String campo, String clave, String tablaDestino, String campoDestino, String claveDestino) throws SQLException, Exception {}

  /**
  * Introduce el campo binario en la base de datos.
  * @param salida Objeto con el valor del campo binario.
  * @param tabla Tabla donde se encuentra el campo.
  * @param campo Campo binario a escribir.
  * @param clave Clave de la tabla.
  */
  public void escribirCampoBinario(ByteArrayOutputStream salida, String tabla, String campo, String clave) throws SQLException, Exception {}

  /**
  * Introduce el campo binario en la base de datos.
  * @param salida Objeto con el valor del campo binario.
  * @param con Conexión a la base de datos.
  * @param tabla Tabla donde se encuentra el campo.
  * @param campo Campo binario a escribir.
  * @param clave Clave de la tabla.
  */
  public void escribirCampoBinario(ByteArrayOutputStream salida, Connection con, String tabla, String campo, String clave) throws SQLException, Exception {}

  /**
  * Introduce el campo binario en la base de datos.
  * @param path_fichero Ruta del fichero con el valor del campo binario.
  * @param con Conexión a la base de datos.
  * @param tabla Tabla donde se encuentra el campo.
  * @param campo Campo binario a escribir.
  * @param clave Clave de la tabla.
  */
  public void escribirCampoBinario(String path_fichero, Connection con, String tabla, String campo, String clave) throws SQLException, Exception {}

  /**
  * Obtiene el campo binario en la base de datos.
  * @param salida Objeto de salida para dejar el valor del campo binario.
  * @param con    Conexión a la base de datos.
  * @param tabla  Tabla donde se encuentra el campo.
  * @param campo  Campo binario a obtener.
  * @param clave  Clave de la tabla.
  */
  public void obtenerCampoBinario(OutputStream salida, Connection con, String tabla, String campo, String clave) throws SQLException, Exception {}


  /**
  * Devuelve la instancia para el fichero de propiedades. Siempre devuelve null.
  *
  * @param nombre Nombre del fichero con las propiedades de configuracion
  * @return null
  */
  public static CampoBinario getInstance(String nombre) throws IOException {
    // Returns null on every call whatever the name, and never actually throws the declared
    // IOException. Callers must check for null before using the result.
    CampoBinario instancia = null;
    return (instancia);
  }

}
