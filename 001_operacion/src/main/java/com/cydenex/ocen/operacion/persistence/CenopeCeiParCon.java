/*
 * Maps one row of table CENOPE_CEI_PAR_CON to an object and moves it to and from the database over
 * a JDBC connection that the caller opens and closes. Each column has three fields: a value, a
 * null flag and a modified flag. Setters raise the modified flag, and loadResultSet fills all
 * three from a row and then clears the modified flags. insert and update build their SQL from only
 * the modified columns. OPTIMIST_LOCK works as a version number: both insert paths write 1, update
 * and delete match on key plus current lock, and update moves the lock forward. Static helpers run
 * search, count, sum, max and min queries from caller-written WHERE text, and newId takes the key
 * from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenopeCeiParCon {
/*
 * Esta clase representa la entidad de negocio que almacena la tabla CENOPE_CEI_PAR_CON
 */
  // La generaci¿n de esta persistencia toma como base para el nombre de sus
  // atributos, la forma como aparecen los campos en el archivo de base de datos
  // por encima de la forma como se llaman en negocio (la manera incluye el uso o
  // ausencia de mayusculas y minusculas).
  //Instruccion de insercion del registro CENOPE_CEI_PAR_CON
  private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_CON("
      + "ID_PAR_CON,ID_PAR_GEN,ID_SECUENCIAL_ELEMENTOS,FLG_PAR_CON_ADQ_MAN,ID_PAR_TIP_MAS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES("
      + "?,?,?,?,?,?,?,?,?,?)";

  //Instruccion de eliminacion del registro CENOPE_CEI_PAR_CON
  private final static String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON=? AND OPTIMIST_LOCK=?";

  //Instruccion de consulta del registro CENOPE_CEI_PAR_CON
  private final static String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON=?";

  //representacion del campo ID_PAR_CON en el archivo
  private long idParCon;
  /**
   * Starts true, so a new object reports every column as NULL until a setter or loadResultSet
   * changes it; for numeric columns this flag, not the value, tells a stored 0 from a NULL.
   */
  private boolean idParConNull = true;
  /**
   * Decides whether insert and update name this column at all; a column never set is left out of
   * the statement, so the database default (if any) applies on insert.
   */
  private boolean idParConModified = false;

  //representacion del campo ID_PAR_GEN en el archivo
  private long idParGen;
  private boolean idParGenNull = true;
  private boolean idParGenModified = false;

  //representacion del campo ID_SECUENCIAL_ELEMENTOS en el archivo
  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private boolean idSecuencialElementosModified = false;

  //representacion del campo FLG_PAR_CON_ADQ_MAN en el archivo
  private java.lang.String flgParConAdqMan;
  private boolean flgParConAdqManNull = true;
  private boolean flgParConAdqManModified = false;

  //representacion del campo ID_PAR_TIP_MAS en el archivo
  private long idParTipMas;
  private boolean idParTipMasNull = true;
  private boolean idParTipMasModified = false;

  //representacion del campo FEC_HOR_CREACION en el archivo
  private java.sql.Date fecHorCreacion;
  
  /**
   * Tested by insert, insertAll and update to choose between binding a Timestamp and binding SQL
   * NULL of type DATE.
   */
  private boolean fecHorCreacionNull = true;

  /**
   * insert also reads this flag to decide whether to stamp the current time as the creation date.
   */
  private boolean fecHorCreacionModified = false;

  //representacion del campo FEC_HOR_ACT en el archivo
  private java.sql.Date fecHorAct;
  
  private boolean fecHorActNull = true;

  private boolean fecHorActModified = false;

  //representacion del campo COD_USUARIO_ACT en el archivo
  private java.lang.String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  //representacion del campo PROGRAMA_ACT en el archivo
  private java.lang.String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;

  //representacion del campo OPTIMIST_LOCK en el archivo
  private long optimistLock;
  /**
   * insert, insertAll and update never read this flag: the lock column is always written, with 1
   * on insert or the next version on update.
   */
  private boolean optimistLockNull = true;
  /**
   * Unlike the other modified flags, this one does not control whether OPTIMIST_LOCK appears in
   * insert or update; that column is always included.
   */
  private boolean optimistLockModified = false;

  /**
   * GETTERS & SETTERS
   */
  /**
   * getIdParCon
   * 
   * @return long
   */
  public long getIdParCon() {
    return idParCon;
  }

  /**
   * setIdParCon
   * 
   * @param _idParCon *
   */
  public void setIdParCon(long _idParCon) {
    // Marks the column as modified and non-null, so the next insert or update sends this exact
    // value.
    idParCon = _idParCon;
    idParConModified = true;
    idParConNull = false;
  }

  /**
   * setNullIdParCon
   */
  public void setNullIdParCon() {
    // Stores 0 only as a filler; because the null flag is raised, insert and update bind SQL NULL
    // instead of the 0.
    idParCon = 0;
    idParConModified = true;
    idParConNull = true;
  }

  /**
   * sumIdParCon
   * 
   * @param _connection
   * @param _where
   * @return double
   * @throws java.sql.SQLException
   */
  public static double sumIdParCon(java.sql.Connection _connection, java.lang.String _where)
      throws java.sql.SQLException {
    // Delegates to sumByCriteria; _where is SQL text without the WHERE keyword, and a null or
    // blank _where sums the whole table.
    return sumByCriteria(_connection, _where, "ID_PAR_CON");
  }

  /**
   * isNullIdParCon
   * 
   * @return boolean
   */
  public boolean isNullIdParCon() {
    // Read this rather than testing getIdParCon() for 0, since 0 is both a possible stored value
    // and the filler for NULL.
    return idParConNull;
  }

  /**
   * getIdParGen
   * 
   * @return long
   */
  public long getIdParGen() {
    return idParGen;
  }

  /**
   * setIdParGen
   * 
   * @param _idParGen *
   */
  public void setIdParGen(long _idParGen) {
    idParGen = _idParGen;
    idParGenModified = true;
    idParGenNull = false;
  }

  /**
   * setNullIdParGen
   */
  public void setNullIdParGen() {
    idParGen = 0;
    idParGenModified = true;
    idParGenNull = true;
  }

  /**
   * sumIdParGen
   * 
   * @param _connection
   * @param _where
   * @return double
   * @throws java.sql.SQLException
   */
  public static double sumIdParGen(java.sql.Connection _connection, java.lang.String _where)
      throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_PAR_GEN");
  }

  /**
   * isNullIdParGen
   * 
   * @return boolean
   */
  public boolean isNullIdParGen() {
    return idParGenNull;
  }

  /**
   * getIdSecuencialElementos
   * 
   * @return long
   */
  public long getIdSecuencialElementos() {
    return idSecuencialElementos;
  }

  /**
   * setIdSecuencialElementos
   * 
   * @param _idSecuencialElementos *
   */
  public void setIdSecuencialElementos(long _idSecuencialElementos) {
    idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }

  /**
   * setNullIdSecuencialElementos
   */
  public void setNullIdSecuencialElementos() {
    idSecuencialElementos = 0;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }

  /**
   * sumIdSecuencialElementos
   * 
   * @param _connection
   * @param _where
   * @return double
   * @throws java.sql.SQLException
   */
  public static double sumIdSecuencialElementos(java.sql.Connection _connection,
      java.lang.String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }

  /**
   * isNullIdSecuencialElementos
   * 
   * @return boolean
   */
  public boolean isNullIdSecuencialElementos() {
    return idSecuencialElementosNull;
  }

  /**
   * getFlgParConAdqMan
   * 
   * @return String
   */
  public java.lang.String getFlgParConAdqMan() {
    // Both a Java null and the four-letter text "null" come back as an empty string, so through
    // this getter those two cases and a stored empty string look the same; isNullFlgParConAdqMan
    // reads the flag instead.
    if (flgParConAdqMan == null) {
      return "";
    }
    if (flgParConAdqMan.equals("null")) {
      return "";
    }
    return flgParConAdqMan;
  }

  /**
   * setFlgParConAdqMan
   * 
   * @param _flgParConAdqMan *
   */
  public void setFlgParConAdqMan(java.lang.String _flgParConAdqMan) {
    flgParConAdqMan = _flgParConAdqMan;
    flgParConAdqManModified = true;
    // Passing null has the same effect as setNullFlgParConAdqMan, because the null flag follows
    // the argument; an empty string counts as non-null.
    flgParConAdqManNull = flgParConAdqMan == null;
  }

  /**
   * setNullFlgParConAdqMan
   */
  public void setNullFlgParConAdqMan() {
    flgParConAdqMan = null;
    flgParConAdqManModified = true;
    flgParConAdqManNull = true;
  }

  /**
   * isNullFlgParConAdqMan
   * 
   * @return boolean
   */
  public boolean isNullFlgParConAdqMan() {
    return flgParConAdqManNull;
  }

  /**
   * getIdParTipMas
   * 
   * @return long
   */
  public long getIdParTipMas() {
    return idParTipMas;
  }

  /**
   * setIdParTipMas
   * 
   * @param _idParTipMas *
   */
  public void setIdParTipMas(long _idParTipMas) {
    idParTipMas = _idParTipMas;
    idParTipMasModified = true;
    idParTipMasNull = false;
  }

  /**
   * setNullIdParTipMas
   */
  public void setNullIdParTipMas() {
    idParTipMas = 0;
    idParTipMasModified = true;
    idParTipMasNull = true;
  }

  /**
   * sumIdParTipMas
   * 
   * @param _connection
   * @param _where
   * @return double
   * @throws java.sql.SQLException
   */
  public static double sumIdParTipMas(java.sql.Connection _connection, java.lang.String _where)
      throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_PAR_TIP_MAS");
  }

  /**
   * isNullIdParTipMas
   * 
   * @return boolean
   */
  public boolean isNullIdParTipMas() {
    return idParTipMasNull;
  }

  /**
   * getFecHorCreacion
   * 
   * @return Date
   */
  public java.sql.Date getFecHorCreacion() {
    // Returns the stored Date object itself; mutating it changes this object's value without
    // raising the modified flag, so update would not send the change.
    return fecHorCreacion;
  }

  /**
   * setFecHorCreacion
   * 
   * @param _fecHorCreacion *
   */
  public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
    // A null argument both clears the value and raises the null flag, so insert and update bind
    // SQL NULL of type DATE.
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }

  /**
   * setFecHorCreacionExtended
   * 
   * @param _fecHorCreacion *
   */
  public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
    // Stores the Date as given, exactly like setFecHorCreacion; both setters leave the same state
    // behind.
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }

  /**
   * setNullFecHorCreacion
   */
  public void setNullFecHorCreacion() {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  /**
   * isNullFecHorCreacion
   * 
   * @return boolean
   */
  public boolean isNullFecHorCreacion() {
    return fecHorCreacionNull;
  }

  /**
   * getFecHorAct
   * 
   * @return Date
   */
  public java.sql.Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * setFecHorAct
   * 
   * @param _fecHorAct *
   */
  public void setFecHorAct(java.sql.Date _fecHorAct) {
    // The argument is passed through SQLLanguageHelper.simpleDateWithoutTime and its result is
    // what gets stored; the null flag follows that returned value, not the argument.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * setFecHorActExtended
   * 
   * @param _fecHorAct *
   */
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    // Stores the Date unchanged; copy uses this variant so a copied value is not passed through
    // SQLLanguageHelper a second time.
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  /**
   * setNullFecHorAct
   */
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * isNullFecHorAct
   * 
   * @return boolean
   */
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  /**
   * getCodUsuarioAct
   * 
   * @return String
   */
  public java.lang.String getCodUsuarioAct() {
    // Same rule as getFlgParConAdqMan: a null or the text "null" is returned as an empty string,
    // never as null.
    if (codUsuarioAct == null) {
      return "";
    }
    if (codUsuarioAct.equals("null")) {
      return "";
    }
    return codUsuarioAct;
  }

  /**
   * setCodUsuarioAct
   * 
   * @param _codUsuarioAct *
   */
  public void setCodUsuarioAct(java.lang.String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    // The null flag follows the argument, so setCodUsuarioAct(null) behaves like
    // setNullCodUsuarioAct.
    codUsuarioActNull = codUsuarioAct == null;
  }

  /**
   * setNullCodUsuarioAct
   */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * isNullCodUsuarioAct
   * 
   * @return boolean
   */
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  /**
   * getProgramaAct
   * 
   * @return String
   */
  public java.lang.String getProgramaAct() {
    // A null or the text "null" is returned as an empty string; callers that must tell NULL apart
    // use isNullProgramaAct.
    if (programaAct == null) {
      return "";
    }
    if (programaAct.equals("null")) {
      return "";
    }
    return programaAct;
  }

  /**
   * setProgramaAct
   * 
   * @param _programaAct *
   */
  public void setProgramaAct(java.lang.String _programaAct) {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = programaAct == null;
  }

  /**
   * setNullProgramaAct
   */
  public void setNullProgramaAct() {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  /**
   * isNullProgramaAct
   * 
   * @return boolean
   */
  public boolean isNullProgramaAct() {
    return programaActNull;
  }

  /**
   * getOptimistLock
   * 
   * @return long
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * setOptimistLock
   * 
   * @param _optimistLock *
   */
  public void setOptimistLock(long _optimistLock) {
    // loadResultSet, insert and update set this for the caller; a value set by hand changes which
    // version update and delete will try to match.
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * setNullOptimistLock
   */
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * sumOptimistLock
   * 
   * @param _connection
   * @param _where
   * @return double
   * @throws java.sql.SQLException
   */
  public static double sumOptimistLock(java.sql.Connection _connection, java.lang.String _where)
      throws java.sql.SQLException {
    // Sums the version numbers of the matching rows; a NULL result from the database comes back as
    // 0.0 through sumByCriteria.
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * isNullOptimistLock
   * 
   * @return boolean
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
   * copy
   * 
   * @return CenopeCeiParCon
   */
  public CenopeCeiParCon copy() {
    // Builds the copy through the public setters, so every column of the new object, null or not,
    // ends up flagged as modified; insert on a copy names all ten columns.
    CenopeCeiParCon newObj = new CenopeCeiParCon();

    if (idParConNull) {
      newObj.setNullIdParCon();
    } else {
      newObj.setIdParCon(getIdParCon());
    }
    if (idParGenNull) {
      newObj.setNullIdParGen();
    } else {
      newObj.setIdParGen(getIdParGen());
    }
    if (idSecuencialElementosNull) {
      newObj.setNullIdSecuencialElementos();
    } else {
      newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    }
    if (flgParConAdqManNull) {
      newObj.setNullFlgParConAdqMan();
    } else {
      // Goes through getFlgParConAdqMan, so a stored text "null" reaches the copy as an empty
      // string with its null flag false.
      newObj.setFlgParConAdqMan(getFlgParConAdqMan());
    }
    if (idParTipMasNull) {
      newObj.setNullIdParTipMas();
    } else {
      newObj.setIdParTipMas(getIdParTipMas());
    }
    if (fecHorCreacionNull) {
      newObj.setNullFecHorCreacion();
    } else {
      // setFecHorCreacion stores the reference it is given, so the copy and this object share the
      // same Date instance.
      newObj.setFecHorCreacion(getFecHorCreacion());
    }
    if (fecHorActNull) {
      newObj.setNullFecHorAct();
    } else {
      // The Extended setter keeps the value as it is; the plain setFecHorAct would pass it through
      // SQLLanguageHelper.
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if (codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    } else {
      // The getter turns the text "null" into an empty string, so that case is not carried over
      // verbatim.
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if (programaActNull) {
      newObj.setNullProgramaAct();
    } else {
      newObj.setProgramaAct(getProgramaAct());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }

    return newObj;
  } /*
       * copy
       */

  /**
   * Configura los flags modificados
   */
  protected void resetModifiedFlags() {
    // Called after a successful write or a load; from then on the object counts as matching the
    // stored row and the next update sends only later changes.
    idParConModified = false;
    idParGenModified = false;
    idSecuencialElementosModified = false;
    flgParConAdqManModified = false;
    idParTipMasModified = false;
    fecHorCreacionModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    programaActModified = false;
    optimistLockModified = false;
  }

  /**
   * Configura los flags modificados
   */
  protected void setModifiedFlags() {
    // Used after delete: with every flag raised, a later insert on the same object lists every
    // column and writes all held values back.
    idParConModified = true;
    idParGenModified = true;
    idSecuencialElementosModified = true;
    flgParConAdqManModified = true;
    idParTipMasModified = true;
    fecHorCreacionModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    programaActModified = true;
    optimistLockModified = true;
  }

  /**
   * INSERT statement. The given conecction will not be closed.
   * 
   * @return boolean
   * @throws java.sql.SQLException
   */
  public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {

    // cFirstTime begins as a space and turns into a comma after the first column, so no list
    // starts with a comma; with only ID_PAR_GEN modified, the columns read '
    // "ID_PAR_GEN","OPTIMIST_LOCK"' and the values ' ?,?'.
    StringBuffer strColumns = new StringBuffer(173);
    StringBuffer strValues = new StringBuffer(30);
    char cFirstTime = ' ';

    // Fills the creation date from the current time only when the caller never touched it; after
    // setNullFecHorCreacion the flag is already raised, so the row is inserted with a NULL date
    // instead.
    if (!fecHorCreacionModified) {
      setFecHorCreacion(new Date(System.currentTimeMillis()));
    }

    if (idParConModified) {
      // Column names are wrapped in double quotes, which makes them exact-case identifiers in SQL,
      // so the upper-case spelling here must match the table.
      strColumns.append(cFirstTime).append('"').append("ID_PAR_CON").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idParGenModified) {
      strColumns.append(cFirstTime).append('"').append("ID_PAR_GEN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idSecuencialElementosModified) {
      strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (flgParConAdqManModified) {
      strColumns.append(cFirstTime).append('"').append("FLG_PAR_CON_ADQ_MAN").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (idParTipMasModified) {
      strColumns.append(cFirstTime).append('"').append("ID_PAR_TIP_MAS").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorCreacionModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (programaActModified) {
      strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is added with no flag test because every insert writes version 1.
    strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime = ',';

    // 42 plus the two list lengths is just a starting capacity; StringBuffer grows if the text is
    // longer.
    StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());

    strSentence.append("INSERT INTO CENOPE_CEI_PAR_CON(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // iIndex must advance in the same order and under the same flags as the column list above, or
    // values land in the wrong placeholders.
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());

      if (idParConModified) {
        if (idParConNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idParCon);
        }
        iIndex++;
      }
      if (idParGenModified) {
        if (idParGenNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idParGen);
        }
        iIndex++;
      }
      if (idSecuencialElementosModified) {
        if (idSecuencialElementosNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSecuencialElementos);
        }
        iIndex++;
      }
      if (flgParConAdqManModified) {
        if (flgParConAdqManNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, flgParConAdqMan);
        }
        iIndex++;
      }
      if (idParTipMasModified) {
        if (idParTipMasNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idParTipMas);
        }
        iIndex++;
      }
      if (fecHorCreacionModified) {
        if (fecHorCreacionNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          // The Date's milliseconds are sent as a Timestamp, so any time of day the Date carries
          // reaches the column.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
        }
        iIndex++;
      }
      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if (programaActModified) {
        if (programaActNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, programaAct);
        }
        iIndex++;
      }
      // The lock is the last placeholder. The field is set to 1 before executeUpdate runs, so it
      // reads 1 even if the insert then throws; the modified flags stay raised in that case,
      // because resetModifiedFlags is reached only on success.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    } // primitive JDBC calls

    // Reached only when executeUpdate returned normally; the method either returns true or throws,
    // never returns false.
    resetModifiedFlags();

    return true;
  } /*
       * insert
       */

  /**
   * INSERT statement including all columns. The given conecction will not be closed.
   * 
   * @return boolean
   * @throws java.sql.SQLException
   */
  public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {

    // Unlike insert, binds every column from its null flag whatever the modified flags say, and
    // fills in no creation date, so an unset FEC_HOR_CREACION goes in as NULL.
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      // SQL_INSERT_ALL names ten columns and holds ten placeholders, in the same order as the
      // binds below; adding a column means changing both together.
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if (idParConNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idParCon);
      }
      iIndex++;
      if (idParGenNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idParGen);
      }
      iIndex++;
      if (idSecuencialElementosNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSecuencialElementos);
      }
      iIndex++;
      if (flgParConAdqManNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, flgParConAdqMan);
      }
      iIndex++;
      if (idParTipMasNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idParTipMas);
      }
      iIndex++;
      if (fecHorCreacionNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
      }
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codUsuarioActNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if (programaActNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, programaAct);
      }
      iIndex++;
      // The tenth placeholder, OPTIMIST_LOCK, always gets 1, just as in insert.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) {
        ps.close();
      }
    } // primitive JDBC calls

    resetModifiedFlags();

    return true;
  } /*
       * insertAll
       */

  /**
   * UPDATE statement. The given conecction will not be closed.
   * 
   * @return boolean
   * @throws java.sql.SQLException
   */
  public boolean update(java.sql.Connection _connection) throws java.sql.SQLException,
      GcgcCorruptedRegisterException {

    // Builds the SET list from modified columns only; OPTIMIST_LOCK is added every time, but the
    // statement runs only when at least one other column changed.
    StringBuffer strSet = new StringBuffer(193);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Holds the version to write; it is set from optimistLock just before binding and copied into
    // the object only after the row is updated.
    long lNextOptimistLock = 1;

    if (idParConModified) {
      strSet.append(cFirstTime).append("ID_PAR_CON").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idParGenModified) {
      strSet.append(cFirstTime).append("ID_PAR_GEN").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idSecuencialElementosModified) {
      strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (flgParConAdqManModified) {
      strSet.append(cFirstTime).append("FLG_PAR_CON_ADQ_MAN").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idParTipMasModified) {
      strSet.append(cFirstTime).append("ID_PAR_TIP_MAS").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorCreacionModified) {
      strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified) {
      strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified) {
      strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (programaActModified) {
      strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // When nothing else is modified, the SET list would be just ' OPTIMIST_LOCK=?';
    // hasColumnToUpdate then skips the database, and the method returns true with lock and flags
    // unchanged.
    strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(69 + strSet.length());

      strSentence.append("UPDATE CENOPE_CEI_PAR_CON SET ");
      strSentence.append(strSet);
      // Matches the key and the version held in this object, so a row whose lock has moved on
      // since it was read is not touched.
      strSentence.append(" WHERE ID_PAR_CON=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());

        // Binds follow the SET order exactly; the three binds after the loop fill the new lock and
        // then the two WHERE placeholders.
        if (idParConModified) {
          if (idParConNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idParCon);
          }
          iIndex++;
        }
        if (idParGenModified) {
          if (idParGenNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idParGen);
          }
          iIndex++;
        }
        if (idSecuencialElementosModified) {
          if (idSecuencialElementosNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idSecuencialElementos);
          }
          iIndex++;
        }
        if (flgParConAdqManModified) {
          if (flgParConAdqManNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, flgParConAdqMan);
          }
          iIndex++;
        }
        if (idParTipMasModified) {
          if (idParTipMasNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idParTipMas);
          }
          iIndex++;
        }
        if (fecHorCreacionModified) {
          if (fecHorCreacionNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
          }
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if (programaActModified) {
          if (programaActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, programaAct);
          }
          iIndex++;
        }
        // The version runs through 1..99: a lock of 5 becomes 6, 98 becomes 99, and 99 or anything
        // higher goes back to 1.
        if (optimistLock < 99) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE key is the current idParCon field; if ID_PAR_CON was itself modified, the
        // statement looks for a row that already has the new key.
        psUpdate.setLong(iIndex, idParCon);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero rows means no row has that key or its lock differs from the one held here; both
        // raise GcgcCorruptedRegisterException, and the object's lock and flags stay as they were.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException(
              "No rows updated in table CENOPE_CEI_PAR_CON");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      } // primitive JDBC calls

      // The object takes the new version only after the row was written, so a following update or
      // delete matches that row.
      setOptimistLock(lNextOptimistLock);

      resetModifiedFlags();
    }
    return true;
  } /*
       * update
       */

  /**
   * DELETE OBJECT
   * 
   * @return boolean
   * @throws java.sql.SQLException
   */
  public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException,
      GcgcCorruptedRegisterException {
    // Deletes by key and current lock only; the values of the other fields play no part in which
    // row goes.
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idParCon);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      // A key that is absent or a lock that no longer matches gives zero rows, which is reported
      // with the same exception as in update.
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_CON");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    } // primitive JDBC calls

    // Field values are left as they were; only the flags change, so the object still holds the
    // deleted row's data.
    setModifiedFlags();

    return true;
  } /*
       * delete
       */

  /**
   * READ OBJECT
   * 
   * @return CenopeCeiParCon
   * @throws java.sql.SQLException
   */
  public static CenopeCeiParCon read(java.sql.Connection _connection, long _idParCon)
      throws java.sql.SQLException {
    // Returns a loaded object for the key, or null when no row has it.
    CenopeCeiParCon refCenopeCeiParCon = new CenopeCeiParCon();

    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idParCon);
    iIndex++;
    ResultSet rs = ps.executeQuery();

    if (rs.next()) {
      refCenopeCeiParCon.loadResultSet(rs);
    } else {
      refCenopeCeiParCon = null;
    }
    // Closing the PreparedStatement also closes its ResultSet under JDBC, which is why rs is not
    // closed on its own.
    ps.close();

    return refCenopeCeiParCon;
  } /*
       * read
       */

  /**
   * Loads this object from the contents of the current position in the given
   * ResultSet.
   * 
   * @param _rs The ResultSet.
   * @throws SQLException If one of the method invocations throws an exception.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    // Each wasNull call must come right after the getter for its column, since wasNull reports on
    // the last column read; a NULL number reads as 0 with its null flag raised.
    idParCon = _rs.getLong("ID_PAR_CON");
    idParConNull = _rs.wasNull();
    idParGen = _rs.getLong("ID_PAR_GEN");
    idParGenNull = _rs.wasNull();
    idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
    idSecuencialElementosNull = _rs.wasNull();
    flgParConAdqMan = _rs.getString("FLG_PAR_CON_ADQ_MAN");
    flgParConAdqManNull = _rs.wasNull();
    idParTipMas = _rs.getLong("ID_PAR_TIP_MAS");
    idParTipMasNull = _rs.wasNull();
    // A non-null date is rebuilt as a new java.sql.Date from its milliseconds; whichever getDate
    // ran last was on this same column, so the wasNull below still reports on it.
    if (_rs.getDate("FEC_HOR_CREACION") != null) {
      fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    } else {
      fecHorCreacion = null;
    }
    fecHorCreacionNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null) {
      fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();

    // A freshly loaded object sends no columns on update until a setter runs.
    resetModifiedFlags();
  } /*
       * loadResultSet
       */

  /**
   * SEARCH RECORDS
   * 
   * @return Vector
   */
  public static Vector search(java.sql.Connection _connection, java.lang.String _where,
      java.lang.String _sort) throws java.sql.SQLException {
    // _where and _sort are appended as SQL text after the WHERE and ORDER BY keywords this method
    // adds; for example ("ID_PAR_GEN = 7", "ID_PAR_CON") gives "SELECT * FROM CENOPE_CEI_PAR_CON
    // WHERE ID_PAR_GEN = 7  ORDER BY ID_PAR_CON ", and null or blank text drops that clause.
    String query = "SELECT * FROM CENOPE_CEI_PAR_CON ";

    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    // All rows are loaded at once into a raw Vector of CenopeCeiParCon objects; no matching rows
    // gives an empty Vector, not null.
    Vector myCenopeCeiParCones = new Vector();

    while (ls_rs.next()) {
      CenopeCeiParCon myCenopeCeiParCon = new CenopeCeiParCon();
      myCenopeCeiParCon.loadResultSet(ls_rs);
      myCenopeCeiParCones.addElement(myCenopeCeiParCon);
    }
    ls_rs.close();
    myStatement.close();

    return myCenopeCeiParCones;
  } /*
       * search
       */

  /**
   * SEARCH Returns a ISQLIterator over the resulting records.
   * 
   * @param _connection Connection to use.
   * @param _where Where criteria.
   * @param _sort Order by criteria.
   * @return ISQLIterator Iterator over the resulting records.
   * @throws java.sql.SQLException Database errors.
   */
  public static ISQLIterator searchIterator(java.sql.Connection _connection,
      java.lang.String _where, java.lang.String _sort) throws java.sql.SQLException {
    // Builds the same query as search but reads rows one at a time; the Statement stays open here,
    // and SQLIterator.close closes it through rs.getStatement.
    String query = "SELECT * FROM CENOPE_CEI_PAR_CON ";

    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    if (_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    // The iterator's constructor already moves to the first row, so an empty result is known as
    // soon as it exists.
    ISQLIterator itCenopeCeiParCones = new SQLIterator(ls_rs);

    return itCenopeCeiParCones;
  } /*
       * searchIterator
       */

  /**
   * COUNTS RECORDS
   * 
   * @return long
   */
  public static long countByCriteria(java.sql.Connection _connection,
      java.lang.String _where) throws java.sql.SQLException {
    // COUNT(*) always returns exactly one row, even when nothing matches, so next is called
    // without checking its result; no matches gives 0.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_CON ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  } /*
       * countByCriteria
       */

  /**
   * SUM BY CRITERIA
   * 
   * @return double
   */
  private static double sumByCriteria(java.sql.Connection _connection, java.lang.String _where,
      java.lang.String _columnName) throws java.sql.SQLException {
    // _columnName is pasted in as SQL text; the public sum methods pass fixed column names. SUM
    // over no rows, or over only NULLs, gives SQL NULL, which getDouble reads as 0.0, so an empty
    // match and a true total of zero look the same.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_CON ";

    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  } /*
       * sumByCriteria
       */

  /**
   * AGGREGATE FUNCTION
   * 
   * @return Object
   */
  private static Object functionByCriteria(java.sql.Connection _connection,
      java.lang.String _where, java.lang.String _columnName, java.lang.String _function)
      throws java.sql.SQLException {
    // _function and _columnName both become SQL text; maxByCriteria and minByCriteria pass MAX and
    // MIN.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_CON ";
    java.math.BigDecimal lbd_result;
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    // Stays null if no row comes back; a NULL aggregate from an empty match also arrives as null
    // from getObject.
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // A BigDecimal result becomes a Double, and a Timestamp becomes a java.sql.Date with the
      // same milliseconds; any other type passes through unchanged.
      if (obj_result instanceof java.math.BigDecimal) {
        lbd_result = (java.math.BigDecimal) obj_result;
        obj_result = new Double(lbd_result.doubleValue());
      } else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
      }
    }

    ls_rs.close();
    myStatement.close();

    return obj_result;
  } /*
       * functionByCriteria
       */

  /**
   * MAX BY CRITERIA
   * 
   * @return Object
   * @throws java.sql.SQLException
   */
  public static Object maxByCriteria(Connection _connection, java.lang.String _where,
      java.lang.String _columnName) throws java.sql.SQLException {
    // _columnName is supplied by the caller as SQL text; the return type depends on the column and
    // the conversions in functionByCriteria.
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  } /*
       * maxByCriteria
       */

  /**
   * MIN BY CRITERIA
   * 
   * @return Object
   * @throws java.sql.SQLException
   */
  public static Object minByCriteria(Connection _connection, java.lang.String _where,
      java.lang.String _columnName) throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  } /*
       * minByCriteria
       */

  /**
   * SELECT DE UNA NUEVA SECUENCIA
   * 
   * @throws java.sql.SQLException
   */
  public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
    // Reads the next value of the sequence CENOPE_SEQ_CEI_PAR_CON and stores it with setIdParCon,
    // which marks the key as modified so insert includes it.
    ResultSet rs = null;
    Statement st = null;

    try {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_CON.NEXTVAL FROM DUAL");
      // If no row comes back, the key and its flags are left as they were.
      if (rs.next()) {
        setIdParCon(rs.getLong(1));
      }
      rs.close();
    } finally {
      if (st != null) {
        st.close();
      }
    }

  } /*
       * newId
       */

  /**
   * SELECT DE UNA NUEVA SECUENCIA
   * 
   * @throws java.sql.SQLException
   */
  public void newId() throws java.sql.SQLException {
    // Borrows a connection from the shared Pool instance and gives it back in finally whenever one
    // was obtained, even if the sequence query throws.
    Pool refPool = Pool.getInstance();
    java.sql.Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  } /*
       * newId
       */

  /**
   * SQL Iterator.
   * 
   */
  protected static class SQLIterator implements ISQLIterator {
    /**
     * The ResultSet this iterator walks; its Statement belongs to the iterator too and is closed
     * in close.
     */
    ResultSet rs;
    /**
     * True while rs sits on a row that next has not yet returned; the constructor advances once so
     * hasNext can answer without moving the cursor.
     */
    boolean ne;

    /**
     * SQLIterator constructor
     * 
     * @param _rs The ResultSet to iterate over.
     * @throws SQLException
     */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    /**
     * hasNext
     * 
     * @see isf.persistence.ISQLIterator#hasNext() @return @throws SQLException
     */
    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }

    /**
     * next
     * 
     * @see isf.persistence.ISQLIterator#next() @return @throws SQLException
     */
    public Object next() throws SQLException {
      // Loads the current row and then advances, so ne always describes the row the following call
      // will read; once past the end, next throws NoSuchElementException.
      if (hasNext()) {
        CenopeCeiParCon myCenopeCeiParCon = new CenopeCeiParCon();
        myCenopeCeiParCon.loadResultSet(rs);
        ne = rs.next();
        return myCenopeCeiParCon;

      } else {
        throw new java.util.NoSuchElementException();
      }
    }

    /**
     * Closes the result set and the statement
     * 
     * @see isf.persistence.ISQLIterator#close() @throws SQLException
     */
    @Override
    public void close() throws SQLException {
      // The Statement is taken before rs.close, because JDBC methods on a closed ResultSet may
      // throw.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }

  } /*
       * Internal class SQLIterator
       */

} /*
   * CenopeCeiParCon
   */
