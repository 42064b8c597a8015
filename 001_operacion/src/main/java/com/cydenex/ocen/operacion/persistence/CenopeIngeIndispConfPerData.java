package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persistence AOG class for the CENOPE_INGE_INDISP_CONF_PER table.
 *
 */
public class CenopeIngeIndispConfPerData {

  /** INSERT statement for all fields */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_INDISP_CONF_PER(ID_INGE_INDISP_CONF_PER," + "FECHA_INICIO,FECHA_FIN,COD_USU_ACT,FEC_HOR_ACT,OPTIMIST_LOCK"
      + ") VALUES(?,?,?,?,?,?)";

  /** DELETE statement */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_INDISP_CONF_PER WHERE ID_INGE_INDISP_CONF_PER=? AND OPTIMIST_LOCK=?";

  /** SELECT statement */
  private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_INDISP_CONF_PER WHERE ID_INGE_INDISP_CONF_PER=?";

  /** Global variables to hold the information for the object from the data base */
  /**
   * Field idIngeIndispConfPer -
   */
  private long idIngeIndispConfPer;

  /**
   * Differs from the database when the field is null or 0
   */
  private boolean idIngeIndispConfPerNull = true;

  /**
   * Flag for the update statement when is modified
   */
  private boolean idIngeIndispConfPerModified = false;

  /**
   * Field fechaInicio -
   */
  private Timestamp fechaInicio;

  /**
   * Differs from the database when the field is null or 0
   */
  private boolean fechaInicioNull = true;

  /**
   * Flag for the update statement when is modified
   */
  private boolean fechaInicioModified = false;

  /**
   * Field fechaFin -
   */
  private Timestamp fechaFin;

  /**
   * Differs from the database when the field is null or 0
   */
  private boolean fechaFinNull = true;

  /**
   * Flag for the update statement when is modified
   */
  private boolean fechaFinModified = false;

  /**
   * Field codUsuAct -
   */
  private String codUsuAct;

  /**
   * Differs from the database when the field is null or 0
   */
  private boolean codUsuActNull = true;

  /**
   * Flag for the update statement when is modified
   */
  private boolean codUsuActModified = false;

  /**
   * Field fecHorAct -
   */
  private Timestamp fecHorAct;

  /**
   * Differs from the database when the field is null or 0
   */
  private boolean fecHorActNull = true;

  /**
   * Flag for the update statement when is modified
   */
  private boolean fecHorActModified = false;

  /**
   * Version id column field -
   */
  private long optimistLock;

  /**
   * Differs from the database when the field is null or 0
   */
  private boolean optimistLockNull = true;

  /**
   * Flag for the update statement when is modified
   */
  private boolean optimistLockModified = false;

  /**
   * Getter for idIngeIndispConfPer
   * @return long The idIngeIndispConfPer
   */
  public long getIdIngeIndispConfPer() {
    return idIngeIndispConfPer;
  }

  /**
   * Setter for idIngeIndispConfPer
   * @param _idIngeIndispConfPer The idIngeIndispConfPer to set.
   */
  public void setIdIngeIndispConfPer(long _idIngeIndispConfPer) {
    idIngeIndispConfPer = _idIngeIndispConfPer;
    idIngeIndispConfPerModified = true;
    idIngeIndispConfPerNull = false;
  }

  /**
   * Sets idIngeIndispConfPer to null
   */
  public void setNullIdIngeIndispConfPer() {
    idIngeIndispConfPer = 0;
    idIngeIndispConfPerModified = true;
    idIngeIndispConfPerNull = true;
  }

  /**
   * Tells whether idIngeIndispConfPer is null
   * @return boolean true if idIngeIndispConfPer is null
   */
  public boolean isNullIdIngeIndispConfPer() {
    return idIngeIndispConfPerNull;
  }

  /**
   * Getter for fechaInicio
   * @return Timestamp The fechaInicio
   */
  public Timestamp getFechaInicio() {
    return fechaInicio;
  }

  /*
   * Setter for fechaInicio
   *
   */
  public void setFechaInicio(Timestamp _fechaInicio) {
    fechaInicio = _fechaInicio;
    fechaInicioModified = true;
    fechaInicioNull = fechaInicio == null;
  }

  /**
   * Sets fechaInicio to null
   */
  public void setNullFechaInicio() {
    fechaInicio = null;
    fechaInicioModified = true;
    fechaInicioNull = true;
  }

  /**
   * Tells whether fechaInicio is null
   * @return boolean true if fechaInicio is null
   */
  public boolean isNullFechaInicio() {
    return fechaInicioNull;
  }

  /**
   * Getter for fechaFin
   * @return Timestamp The fechaFin
   */
  public Timestamp getFechaFin() {
    return fechaFin;
  }

  /*
   * Setter for fechaFin
   *
   */
  public void setFechaFin(Timestamp _fechaFin) {
    fechaFin = _fechaFin;
    fechaFinModified = true;
    fechaFinNull = fechaFin == null;
  }

  /**
   * Sets fechaFin to null
   */
  public void setNullFechaFin() {
    fechaFin = null;
    fechaFinModified = true;
    fechaFinNull = true;
  }

  /**
   * Tells whether fechaFin is null
   * @return boolean true if fechaFin is null
   */
  public boolean isNullFechaFin() {
    return fechaFinNull;
  }

  /**
   * Getter for codUsuAct
   * @return String The codUsuAct
   */
  public String getCodUsuAct() {
    if (codUsuAct == null) {
      return "";
    } else if (codUsuAct.equals("null")) {
      return "";
    } else {
      return codUsuAct;
    }
  }

  /**
   * Setter for codUsuAct
   * @param _codUsuAct The codUsuAct to set.
   */
  public void setCodUsuAct(String _codUsuAct) {
    this.codUsuAct = _codUsuAct;
    codUsuActModified = true;
    codUsuActNull = codUsuAct == null;
  }

  /**
   * Sets codUsuAct to null
   */
  public void setNullCodUsuAct() {
    codUsuAct = null;
    codUsuActModified = true;
    codUsuActNull = true;
  }

  /**
   * Tells whether codUsuAct is null
   * @return boolean true if codUsuAct is null
   */
  public boolean isNullCodUsuAct() {
    return codUsuActNull;
  }

  /**
   * Getter for fecHorAct
   * @return Timestamp The fecHorAct
   */
  public Timestamp getFecHorAct() {
    return fecHorAct;
  }

  /*
   * Setter for fecHorAct
   *
   */
  public void setFecHorAct(Timestamp _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * Sets fecHorAct to null
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Tells whether fecHorAct is null
   * @return boolean true if fecHorAct is null
   */
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * Getter for optimistLock
   * @return long The optimistLock
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * Setter for optimistLock
   * @param _optimistLock The optimistLock to set.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Sets optimistLock to null
   */
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Tells whether optimistLock is null
   * @return boolean true if optimistLock is null
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * Helper method for INSERT and UPDATE
   */
  protected void resetModifiedFlags() {
    idIngeIndispConfPerModified = false;
    fechaInicioModified = false;
    fechaFinModified = false;
    codUsuActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
  }

  /**
   * Helper method for DELETE
   */
  protected void setModifiedFlags() {
    idIngeIndispConfPerModified = true;
    fechaInicioModified = true;
    fechaFinModified = true;
    codUsuActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;

  }

  /**
   * Method used for the common INSERT.
   * <br>Table CENOPE_INGE_INDISP_CONF_PER Used fields are: ID_INGE_INDISP_CONF_PER, FECHA_INICIO, FECHA_FIN, COD_USU_ACT, FEC_HOR_ACT, OPTIMIST_LOCK
   * @param _connection
   * @return boolean Operation was successfully
   * @throws SQLException
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(97);
    StringBuffer strValues = new StringBuffer(18);
    char cFirstTime = ' ';
    PreparedStatement ps = null;

    if (idIngeIndispConfPerModified) {
      strColumns.append(cFirstTime).append('"').append("ID_INGE_INDISP_CONF_PER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }

    if (fechaInicioModified) {
      strColumns.append(cFirstTime).append('"').append("FECHA_INICIO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }

    if (fechaFinModified) {
      strColumns.append(cFirstTime).append('"').append("FECHA_FIN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }

    if (codUsuActModified) {
      strColumns.append(cFirstTime).append('"').append("COD_USU_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }

    if (fecHorActModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }

    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_INGE_INDISP_CONF_PER(").append(strColumns).append(") VALUES (").append(strValues).append(")");

    int iIndex = 1;

    try {

      ps = _connection.prepareStatement(strSentence.toString());

      if (idIngeIndispConfPerModified) {
        if (idIngeIndispConfPerNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idIngeIndispConfPer);
        }
        iIndex++;
      }

      if (fechaInicioModified) {
        if (fechaInicioNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
        }
        iIndex++;
      }

      if (fechaFinModified) {
        if (fechaFinNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
        }
        iIndex++;
      }

      if (codUsuActModified) {
        if (codUsuActNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuAct);
        }
        iIndex++;
      }

      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }

      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();

    } finally {
      if (ps != null) {
        ps.close();
      }
    }

    resetModifiedFlags();
    return true;
  }

  /**
   * Method used for the INSERT of all fields.
   * <br>Table CENOPE_INGE_INDISP_CONF_PER Used fields are: ID_INGE_INDISP_CONF_PER, FECHA_INICIO, FECHA_FIN, COD_USU_ACT, FEC_HOR_ACT, OPTIMIST_LOCK
   * @param _connection
   * @return boolean Operation was successfully
   * @throws SQLException
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {

      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idIngeIndispConfPerNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idIngeIndispConfPer);
      }
      iIndex++;
      if (fechaInicioNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
      }
      iIndex++;
      if (fechaFinNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
      }
      iIndex++;
      if (codUsuActNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuAct);
      }
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;

      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();

    } finally {
      if (ps != null) {
        ps.close();
      }
    }

    resetModifiedFlags();
    return true;

  }

  /**
   * Method used for the common UPDATE.
   * <br>Table CENOPE_INGE_INDISP_CONF_PER Used fields are: ID_INGE_INDISP_CONF_PER, FECHA_INICIO, FECHA_FIN, COD_USU_ACT, FEC_HOR_ACT, OPTIMIST_LOCK
   * @param _connection
   * @return boolean Operation was successfully
   * @throws SQLException, GcgcCorruptedRegisterException
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(109);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if (idIngeIndispConfPerModified) {
      strSet.append(cFirstTime).append("ID_INGE_INDISP_CONF_PER").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (fechaInicioModified) {
      strSet.append(cFirstTime).append("FECHA_INICIO").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (fechaFinModified) {
      strSet.append(cFirstTime).append("FECHA_FIN").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (codUsuActModified) {
      strSet.append(cFirstTime).append("COD_USU_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (fecHorActModified) {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

    if (hasColumnToUpdate) {

      StringBuffer strSentence = new StringBuffer(91 + strSet.length());
      strSentence.append("UPDATE ").append("CENOPE_INGE_INDISP_CONF_PER").append(" SET ").append(strSet).append(" WHERE ").append("ID_INGE_INDISP_CONF_PER")
          .append("=?").append(" AND ").append("OPTIMIST_LOCK").append("=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {

        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idIngeIndispConfPerModified) {
          if (idIngeIndispConfPerNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idIngeIndispConfPer);
          }
          iIndex++;
        }

        if (fechaInicioModified) {
          if (fechaInicioNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
          }
          iIndex++;
        }

        if (fechaFinModified) {
          if (fechaFinNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
          }
          iIndex++;
        }

        if (codUsuActModified) {
          if (codUsuActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuAct);
          }
          iIndex++;
        }

        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }

        if ((optimistLock) < 99) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }

        // VERSION ID COLUMN
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // Primary Key Structure
        psUpdate.setLong(iIndex, idIngeIndispConfPer);
        iIndex++;

        // VERSION ID COLUMN
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_INGE_INDISP_CONF_PER");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }

      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }

    return true;

  }

  /**
   * Method used for the common DELETE.
   * <br>Table CENOPE_INGE_INDISP_CONF_PER Used fields are: ID_INGE_INDISP_CONF_PER, OPTIMIST_LOCK
   * @param _connection
   * @return boolean Operation was successfully
   * @throws SQLException, GcgcCorruptedRegisterException
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {

      ps = _connection.prepareStatement(SQL_DELETE);

      ps.setLong(iIndex, idIngeIndispConfPer);
      iIndex++;

      // VERSION ID COLUMN
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_INGE_INDISP_CONF_PER");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;

  }

  /**
   * Method used for the common SELECT.
   * <br>Table CENOPE_INGE_INDISP_CONF_PER Used fields are: ID_INGE_INDISP_CONF_PER
   * @param _connection
   * @return CenopeIngeIndispConfPer objects
   * @throws SQLException
   */
  public static CenopeIngeIndispConfPer read(Connection _connection, long _idIngeIndispConfPer) throws SQLException {

    CenopeIngeIndispConfPer refCenopeIngeIndispConfPer = new CenopeIngeIndispConfPer();

    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idIngeIndispConfPer);
    iIndex++;

    ResultSet rs = ps.executeQuery();
    // RECORD FOUND
    if (rs.next()) {
      refCenopeIngeIndispConfPer.loadResultSet(rs);
    } else {
      // RECORD NOT FOUND RETURNS NULL
      refCenopeIngeIndispConfPer = null;
    }

    ps.close();

    return refCenopeIngeIndispConfPer;
  }

  /**
   * Search method
   * @param _connection
   * @param _where Where clause
   * @param _sort Sort clause
   * @return CenopeIngeIndispConfPer objects
   * @throws SQLException
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_INGE_INDISP_CONF_PER ";

    if (_where != null && _where.trim().length() > 0) {
      query += ("WHERE " + _where + " ");
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query += (" ORDER BY " + _sort + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    CenopeIngeIndispConfPer myCenopeIngeIndispConfPer;
    Vector myCenopeIngeIndispConfPeres = new Vector();

    while (ls_rs.next()) {
      myCenopeIngeIndispConfPer = new CenopeIngeIndispConfPer();
      myCenopeIngeIndispConfPer.loadResultSet(ls_rs);
      myCenopeIngeIndispConfPeres.addElement(myCenopeIngeIndispConfPer);
    }

    ls_rs.close();
    myStatement.close();

    return myCenopeIngeIndispConfPeres;
  }

  /**
   * Search iterator method. The object returned is closeable
   * @param _connection
   * @param _where Where clause
   * @param _sort Sort clause
   * @return CenopeIngeIndispConfPer ISQLIterator
   * @throws SQLException
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_INGE_INDISP_CONF_PER ";

    if (_where != null && _where.trim().length() > 0) {
      query += ("WHERE " + _where + " ");
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query += (" ORDER BY " + _sort + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeIngeIndispConfPeres = new SQLIterator(ls_rs);

    return itCenopeIngeIndispConfPeres;
  }

  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;

    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeIngeIndispConfPer myCenopeIngeIndispConfPer = new CenopeIngeIndispConfPer();
        myCenopeIngeIndispConfPer.loadResultSet(rs);
        ne = rs.next();
        return myCenopeIngeIndispConfPer;
      } else {
        throw new NoSuchElementException();
      }
    }

    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * Method to count the number of records
   * @param _connection
   * @param _where Where clause
   * @return long Number of records
   * @throws SQLException
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_INDISP_CONF_PER ";

    if (_where != null && _where.trim().length() > 0) {
      query += ("WHERE " + _where + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  /**
   * Method to sum the idIngeIndispConfPer field
   * @param _connection
   * @param _where Where clause
   * @return double The sumatory
   * @throws SQLException
   */
  public static double sumIdIngeIndispConfPer(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_INGE_INDISP_CONF_PER");
  }

  /**
   * Method to sum the optimistLock field
   * @param _connection
   * @param _where Where clause
   * @return double The sumatory
   * @throws SQLException
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * Sums up a column over the records matching the where clause
   * @param _connection
   * @param _where Where clause
   * @param _columnName Name of the column to be summed up
   * @return double The sumatory
   * @throws SQLException
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_INDISP_CONF_PER ";

    if (_where != null && _where.trim().length() > 0) {
      query += ("WHERE " + _where + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  /**
   * With this method only can be used MAX and MIN functions.
   * @param _connection
   * @param _where Where clause
   * @param _columnName Name of the column
   * @param _function Name of the function
   * @return Object with the Number or Date retrieved
   * @throws SQLException
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_INDISP_CONF_PER ";

    if (_where != null && _where.trim().length() > 0) {
      query += ("WHERE " + _where + " ");
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");

      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      } else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }

    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * Method to search the Maximum
   * @param _connection
   * @param _where Where clause
   * @param _columnName Name of the column
   * @return Object with the number or date retrieved
   * @throws SQLException
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Method to search the Minimum
   * @param _connection
   * @param _where Where clause
   * @param _columnName Name of the column
   * @return Object with the number or date retrieved
   * @throws SQLException
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * Sets the primary key with the next available ID number
   * @throws SQLException
   */
  public void newId(Connection _connection) throws SQLException {
    this.setIdIngeIndispConfPer(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator()
        .getSequence("CENOPE_SEQ_INGE_IND_CONF_PER", getClass().getName(), _connection));
  }

  /**
   * Sets the primary key with the next available ID number
   * @throws SQLException
   */
  public void newId() throws SQLException {
    Connection conn = null;
    isf.db.Pool refPool = isf.db.Pool.getInstance();

    try {

      conn = refPool.getConnection();
      newId(conn);

    } finally {
      if (conn != null) {

        refPool.freeConnection(conn);

      }
    }
  }

} // End of the class CenopeIngeIndispConfPerData
