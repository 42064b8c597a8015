package com.cydenex.ocen.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Lectura y escritura de campos BLOB en Oracle, a traves de JDBC.
 * La clave es la condicion WHERE de la fila, tal como la escribe el llamador. No se hace
 * commit: la transaccion es la de la conexion recibida.
 */
public class CampoBinarioOracle extends CampoBinario {

  public CampoBinarioOracle() {
    super();
  }

  /**
  * Introduce el campo binario en la base de datos (UPDATE de las filas de la clave).
  * @param salida Objeto con el valor del campo binario.
  * @param con Conexión a la base de datos.
  * @param tabla Tabla donde se encuentra el campo.
  * @param campo Campo binario a escribir.
  * @param clave Clave de la tabla.
  */
  public void escribirCampoBinario(ByteArrayOutputStream salida, Connection con, String tabla, String campo, String clave) throws SQLException, Exception {
    PreparedStatement ps = con.prepareStatement("UPDATE " + tabla + " SET " + campo + " = ? WHERE " + clave);
    try {
      ps.setBytes(1, salida.toByteArray());
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /**
  * Obtiene el campo binario de la primera fila de la clave; sin fila o con el campo a null no
  * escribe nada.
  * @param salida Objeto de salida para dejar el valor del campo binario.
  * @param con    Conexión a la base de datos.
  * @param tabla  Tabla donde se encuentra el campo.
  * @param campo  Campo binario a obtener.
  * @param clave  Clave de la tabla.
  */
  public void obtenerCampoBinario(OutputStream salida, Connection con, String tabla, String campo, String clave) throws SQLException, Exception {
    obtenerCampoBinarioIsNull(salida, con, tabla, campo, clave);
  }

  /**
  * Como obtenerCampoBinario, e indica si no habia valor que copiar.
  * @return true si no hay fila o el campo es null; false si se ha copiado el valor en salida.
  */
  public boolean obtenerCampoBinarioIsNull(OutputStream salida, Connection con, String tabla, String campo, String clave) throws SQLException, IOException {
    PreparedStatement ps = con.prepareStatement("SELECT " + campo + " FROM " + tabla + " WHERE " + clave);
    try {
      ResultSet rs = ps.executeQuery();
      InputStream in = rs.next() ? rs.getBinaryStream(1) : null;
      if (in == null) {
        return true;
      }
      try {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          salida.write(buffer, 0, n);
        }
      } finally {
        in.close();
      }
      return false;
    } finally {
      ps.close();
    }
  }
}
