/*
 * Maps rows of table CENOPE_ININ_ADM to objects and runs insert, update, delete, read and query
 * statements for them over a JDBC connection that the caller supplies. Each column is held in a
 * field paired with a null flag and a modified flag. Setters raise both flags, loadResultSet fills
 * the fields from a row and clears the modified flags, and insert and update write only the
 * columns whose modified flag is raised. Five columns identify a row (ID_ININ_SECCION,
 * ID_ININ_GRUPO, ID_ININ_CODIGO, ID_SAP, COD_IDIOMA), and OPTIMIST_LOCK acts as a version number:
 * insert writes 1, update and delete match the value held in memory, and update advances it. A row
 * should therefore be read or inserted through this class before it is updated or deleted, so that
 * the in-memory lock equals the stored one.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persistance Class CenopeIninAdm.
 */
public class CenopeIninAdm {

    // SQL Statement Constants
    // PRE PC - BEGIN SQL CONSTANTS
    private static final String SQL_INSERT_ALL =
            "INSERT INTO " +
            "CENOPE_ININ_ADM(ID_ININ_SECCION,ID_ININ_GRUPO,DES_GRUPO,ID_ININ_CODIGO,DES_CODIGO,COD_USUARIO_ACT,FEC_HOR_ACT,ID_SAP,COD_IDIOMA,OPTIMIST_LOCK) " +
            "VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Removes one row by its five key columns, and only while OPTIMIST_LOCK still holds the value
     * the object carries. The six placeholders are bound by delete in exactly this order.
     */
    private static final String SQL_DELETE =
            "DELETE FROM " +
            "CENOPE_ININ_ADM " +
            "WHERE ID_ININ_SECCION=? AND ID_ININ_GRUPO=? AND ID_ININ_CODIGO=? AND ID_SAP=? AND COD_IDIOMA=? AND OPTIMIST_LOCK=?";

    /**
     * Looks a row up by the five key columns alone, with no lock condition, so read finds the row
     * whatever its current version.
     */
    private static final String SQL_READ =
            "SELECT * " +
            "FROM CENOPE_ININ_ADM " +
            "WHERE ID_ININ_SECCION=? AND ID_ININ_GRUPO=? AND ID_ININ_CODIGO=? AND ID_SAP=? AND COD_IDIOMA=?";
    // SQL Statement Constants
    // PRE PC - END SQL CONSTANTS

    // Fields
    // PRE PC - BEGIN FIELDS DECLARATIONS
    private String idIninSeccion;
    /**
     * Each column has three fields: its value, a null flag that starts true so a new object
     * reports every column as null, and a modified flag that starts false. insert and update use
     * the modified flag to decide which columns to write, and the null flag to choose between
     * setNull and a typed setter.
     */
    private boolean idIninSeccionNull = true;
    private boolean idIninSeccionModified = false;

    private String idIninGrupo;
    private boolean idIninGrupoNull = true;
    private boolean idIninGrupoModified = false;

    private String desGrupo;
    private boolean desGrupoNull = true;
    private boolean desGrupoModified = false;

    private String idIninCodigo;
    private boolean idIninCodigoNull = true;
    private boolean idIninCodigoModified = false;

    private String desCodigo;
    private boolean desCodigoNull = true;
    private boolean desCodigoModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Version of the row as last read or written. insert sets it to 1, and update moves it within
     * the range 1 to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Primitive key column, so a null is held as 0L and only idSapNull tells the two apart.
     */
    private long idSap;
    private boolean idSapNull = true;
    private boolean idSapModified = false;

    private String codIdioma;
    private boolean codIdiomaNull = true;
    private boolean codIdiomaModified = false;

    // PRE PC - END FIELDS DECLARATIONS

    public CenopeIninAdm(){
    }

    // Accessors
    public  String getIdIninSeccion(){
        // Both null and the literal text "null" read back as an empty string, and the other String
        // getters follow the same rule. isNullIdIninSeccion is the only way to tell a real null
        // from an empty value.
        if (this.idIninSeccion == null) return "";
        if (this.idIninSeccion.equals("null")) return "";
        return this.idIninSeccion;
    }

    public void setIdIninSeccion(String _idIninSeccion){
        this.idIninSeccion = _idIninSeccion;
        this.idIninSeccionModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullIdIninSeccion, and the column still counts as modified.
        this.idIninSeccionNull = (this.idIninSeccion == null);
   }

    public void setNullIdIninSeccion() {
        this.idIninSeccion = null;
        this.idIninSeccionModified = true;
        this.idIninSeccionNull = true;
    }

    /**
     * Reports the flag, not the value, so it stays true for a fresh object until a setter or
     * loadResultSet runs.
     */
    public boolean  isNullIdIninSeccion(){
        return this.idIninSeccionNull;
    }

    public  String getIdIninGrupo(){
        if (this.idIninGrupo == null) return "";
        if (this.idIninGrupo.equals("null")) return "";
        return this.idIninGrupo;
    }

    public void setIdIninGrupo(String _idIninGrupo){
        this.idIninGrupo = _idIninGrupo;
        this.idIninGrupoModified = true;
        this.idIninGrupoNull = (this.idIninGrupo == null);
   }

    public void setNullIdIninGrupo() {
        this.idIninGrupo = null;
        this.idIninGrupoModified = true;
        this.idIninGrupoNull = true;
    }

    public boolean  isNullIdIninGrupo(){
        return this.idIninGrupoNull;
    }

    public  String getDesGrupo(){
        if (this.desGrupo == null) return "";
        if (this.desGrupo.equals("null")) return "";
        return this.desGrupo;
    }

    public void setDesGrupo(String _desGrupo){
        this.desGrupo = _desGrupo;
        this.desGrupoModified = true;
        this.desGrupoNull = (this.desGrupo == null);
   }

    public void setNullDesGrupo() {
        this.desGrupo = null;
        this.desGrupoModified = true;
        this.desGrupoNull = true;
    }

    public boolean  isNullDesGrupo(){
        return this.desGrupoNull;
    }

    public  String getIdIninCodigo(){
        if (this.idIninCodigo == null) return "";
        if (this.idIninCodigo.equals("null")) return "";
        return this.idIninCodigo;
    }

    public void setIdIninCodigo(String _idIninCodigo){
        this.idIninCodigo = _idIninCodigo;
        this.idIninCodigoModified = true;
        this.idIninCodigoNull = (this.idIninCodigo == null);
   }

    public void setNullIdIninCodigo() {
        this.idIninCodigo = null;
        this.idIninCodigoModified = true;
        this.idIninCodigoNull = true;
    }

    public boolean  isNullIdIninCodigo(){
        return this.idIninCodigoNull;
    }

    public  String getDesCodigo(){
        if (this.desCodigo == null) return "";
        if (this.desCodigo.equals("null")) return "";
        return this.desCodigo;
    }

    public void setDesCodigo(String _desCodigo){
        this.desCodigo = _desCodigo;
        this.desCodigoModified = true;
        this.desCodigoNull = (this.desCodigo == null);
   }

    public void setNullDesCodigo() {
        this.desCodigo = null;
        this.desCodigoModified = true;
        this.desCodigoNull = true;
    }

    public boolean  isNullDesCodigo(){
        return this.desCodigoNull;
    }

 public  String getCodUsuarioAct(){
        if (this.codUsuarioAct == null) return "";
        if (this.codUsuarioAct.equals("null")) return "";
        return this.codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct){
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
   }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean  isNullCodUsuarioAct(){
        return this.codUsuarioActNull;
    }

 /**
  * Unlike the String getters, this returns null when the column is null instead of a default
  * value.
  */
 public  Date getFecHorAct(){
        return this.fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct){
        // The argument is passed through SQLLanguageHelper.simpleDateWithoutTime before it is
        // stored. setFecHorActExtended below stores the value unchanged, and copy uses that setter
        // so a copied value is not altered a second time.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
   }

    public void setFecHorActExtended(Date _fecHorAct){
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean  isNullFecHorAct(){
        return this.fecHorActNull;
    }

 public long getOptimistLock(){

        // Returns 0L when the column is null, so callers should check isNullOptimistLock to tell a
        // null from 0.
        return this.optimistLock;
    }

    public void setOptimistLock(long _optimistLock){
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        // A primitive cannot carry null, so any call marks the column as non-null.
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        // 0L is only a placeholder here; optimistLockNull is what records the null.
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException {
        // Adds OPTIMIST_LOCK across the rows matching _where. See sumByCriteria for how an empty
        // match is reported.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean  isNullOptimistLock(){
        return this.optimistLockNull;
    }

 public long getIdSap(){

        return this.idSap;
    }

    public void setIdSap(long _idSap){
        this.idSap = _idSap;
        this.idSapModified = true;
        // As with the lock, a primitive key is always non-null once set, including when it is set
        // to 0.
        this.idSapNull = false;
    }

    public void setNullIdSap() {
        this.idSap = 0L;
        this.idSapModified = true;
        this.idSapNull = true;
    }

    public static double sumIdSap(Connection _connection, String _where)
            throws SQLException {
        // Same as sumOptimistLock, but over ID_SAP.
        return sumByCriteria(_connection, _where, "ID_SAP");
    }

    public boolean  isNullIdSap(){
        return this.idSapNull;
    }

    public  String getCodIdioma(){
        if (this.codIdioma == null) return "";
        if (this.codIdioma.equals("null")) return "";
        return this.codIdioma;
    }

    public void setCodIdioma(String _codIdioma){
        this.codIdioma = _codIdioma;
        this.codIdiomaModified = true;
        this.codIdiomaNull = (this.codIdioma == null);
   }

    public void setNullCodIdioma() {
        this.codIdioma = null;
        this.codIdiomaModified = true;
        this.codIdiomaNull = true;
    }

    public boolean  isNullCodIdioma(){
        return this.codIdiomaNull;
    }

    // Class Methods
    public CenopeIninAdm copy(){
        // The copy is built through the setters, so every modified flag of the new object is
        // raised and inserting it writes all columns. Non-null String values pass through the
        // getters, so a stored text "null" arrives as "". For example, idIninSeccion "null" with
        // its null flag false is copied as "" and stays marked non-null.
        CenopeIninAdm newObj = new CenopeIninAdm();
        if (this.idIninSeccionNull){
            newObj.setNullIdIninSeccion();
        } else {
            newObj.setIdIninSeccion(this.getIdIninSeccion());
        }

        if (this.idIninGrupoNull){
            newObj.setNullIdIninGrupo();
        } else {
            newObj.setIdIninGrupo(this.getIdIninGrupo());
        }

        if (this.desGrupoNull){
            newObj.setNullDesGrupo();
        } else {
            newObj.setDesGrupo(this.getDesGrupo());
        }

        if (this.idIninCodigoNull){
            newObj.setNullIdIninCodigo();
        } else {
            newObj.setIdIninCodigo(this.getIdIninCodigo());
        }

        if (this.desCodigoNull){
            newObj.setNullDesCodigo();
        } else {
            newObj.setDesCodigo(this.getDesCodigo());
        }

        if (this.codUsuarioActNull){
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if (this.fecHorActNull){
            newObj.setNullFecHorAct();
        } else {
            // The Extended setter hands the date to the copy exactly as it is held here.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }

        if (this.optimistLockNull){
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.idSapNull){
            newObj.setNullIdSap();
        } else {
            newObj.setIdSap(this.getIdSap());
        }

        if (this.codIdiomaNull){
            newObj.setNullCodIdioma();
        } else {
            newObj.setCodIdioma(this.getCodIdioma());
        }

        return newObj;
    }

    /**
     * Called after a successful insert, insertAll, update or loadResultSet, so the object then
     * mirrors the stored row. A following update does nothing until some setter is called.
     */
    protected void resetModifiedFlags(){
        this.idIninSeccionModified = false;
        this.idIninGrupoModified = false;
        this.desGrupoModified = false;
        this.idIninCodigoModified = false;
        this.desCodigoModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.idSapModified = false;
        this.codIdiomaModified = false;
    }

    /**
     * Raises every modified flag. delete calls this so that, once its row is gone, the same object
     * can be inserted again with all of its columns.
     */
    protected void setModifiedFlags(){
        this.idIninSeccionModified = true;
        this.idIninGrupoModified = true;
        this.desGrupoModified = true;
        this.idIninCodigoModified = true;
        this.desCodigoModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.idSapModified = true;
        this.codIdiomaModified = true;
    }

    /**
     * Insere registro na tabela CENOPE_ININ_ADM
     */
    public boolean insert(Connection _connection)
        throws SQLException{
        // SQL Statement variable declaration
        StringBuffer strColumns = new StringBuffer(146);
        StringBuffer strValues = new StringBuffer(30);
        // cFirstTime holds the separator for the next column: a space before the first one and a
        // comma after that. No stray leading or trailing comma ever needs to be removed.
        char cFirstTime = ' ';

        // Each modified column adds a quoted name to strColumns and a placeholder to strValues,
        // and the binding code below must keep exactly this order so the parameter indexes line
        // up. With only ID_ININ_SECCION and ID_SAP modified, the lists become
        // "ID_ININ_SECCION","ID_SAP","OPTIMIST_LOCK" and ?,?,?.
        if (this.idIninSeccionModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ININ_SECCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idIninGrupoModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ININ_GRUPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.desGrupoModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_GRUPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idIninCodigoModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ININ_CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.desCodigoModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idSapModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SAP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codIdiomaModified){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_IDIOMA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The optimistic lock column is always inserted
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Create SQL Sentence for insert
        StringBuffer strSentence = new StringBuffer(39+strColumns.length()+strValues.length());
        // Columns that were never set are left out of the statement entirely, so the database
        // decides their values. A column set to null through a setter counts as modified and is
        // written as NULL.
        strSentence.append("INSERT INTO CENOPE_ININ_ADM(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

       // Create a Statement from the connection
       PreparedStatement ps = null;
       // The index advances only for columns that were added to the lists above, so it stays in
       // step with the placeholders.
       int iIndex = 1;
       try {

           ps = _connection.prepareStatement(strSentence.toString());

            // Within a modified column, the null flag decides between setNull with the column's
            // SQL type and the typed setter.
            if (this.idIninSeccionModified) {
                if (this.idIninSeccionNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.idIninSeccion);
                }
                iIndex++;
            }

            if (this.idIninGrupoModified) {
                if (this.idIninGrupoNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.idIninGrupo);
                }
                iIndex++;
            }

            if (this.desGrupoModified) {
                if (this.desGrupoNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desGrupo);
                }
                iIndex++;
            }

            if (this.idIninCodigoModified) {
                if (this.idIninCodigoNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.idIninCodigo);
                }
                iIndex++;
            }

            if (this.desCodigoModified) {
                if (this.desCodigoNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desCodigo);
                }
                iIndex++;
            }

            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }

            if (this.fecHorActModified) {
                if (this.fecHorActNull){
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds, so any time
                    // part held in fecHorAct is passed on. A null date is bound with type DATE.
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }

            if (this.idSapModified) {
                if (this.idSapNull){
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSap);
                }
                iIndex++;
            }

            if (this.codIdiomaModified) {
                if (this.codIdiomaNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codIdioma);
                }
                iIndex++;
            }

            // New records start with optimistic lock value 1
            ps.setLong(iIndex, 1L);
            // The in-memory lock is set to 1 before the statement runs, while the modified flags
            // are cleared only after executeUpdate returns normally.
            this.setOptimistLock(1L);

           ps.executeUpdate();

       } finally {
           // The statement is closed whether or not the insert succeeds, and an SQLException still
           // reaches the caller.
           if (ps != null){
                   ps.close();
           }
       }

       // Reached only on success, so the method always returns true and reports every failure by
       // exception.
       this.resetModifiedFlags();

        return true;
    }

    /**
     * Insere registro na tabela CENOPE_ININ_ADM
     */
    public boolean insertAll(Connection _connection)
        throws SQLException{
       // Create a Statement from the connection
       PreparedStatement ps = null;
       int iIndex = 1;
       try {

           // Binds all ten placeholders in SQL_INSERT_ALL column order and ignores the modified
           // flags. A column that was never set is therefore written as NULL, because its null
           // flag starts true.
           ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (this.idIninSeccionNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.idIninSeccion);
            }
            iIndex++;

            if (this.idIninGrupoNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.idIninGrupo);
            }
            iIndex++;

            if (this.desGrupoNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desGrupo);
            }
            iIndex++;

            if (this.idIninCodigoNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.idIninCodigo);
            }
            iIndex++;

            if (this.desCodigoNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desCodigo);
            }
            iIndex++;

            if (this.codUsuarioActNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;

            if (this.fecHorActNull){
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;

            if (this.idSapNull){
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSap);
            }
            iIndex++;

            if (this.codIdiomaNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codIdioma);
            }
            iIndex++;

            // iIndex is 10 here, the OPTIMIST_LOCK placeholder, which a new row always receives as
            // 1.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);

           ps.executeUpdate();

       } finally {
           if (ps != null){
                   ps.close();
           }
       }

        this.resetModifiedFlags();

        return true;
    }

    /**
     * Update record in CENOPE_ININ_ADM table.
     * This works with OptimisticLock method
     * to ensure that no other process update this entry.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        // SQL Statement variable declaration
        StringBuffer strSet = new StringBuffer(166);
        // Uses the same separator scheme as insert: a space before the first assignment and a
        // comma before each later one.
        char cFirstTime = ' ';
        // Becomes true as soon as any data column is modified. The lock assignment appended below
        // does not count on its own.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L; // default starting optimistLock value

        // The order of these blocks sets the order of the SET assignments, and the binding code
        // below must repeat it.
        if (this.idIninSeccionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ININ_SECCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idIninGrupoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ININ_GRUPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.desGrupoModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_GRUPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idIninCodigoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ININ_CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.desCodigoModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idSapModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SAP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codIdiomaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_IDIOMA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The optimistic lock column is always updated
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When nothing was modified, no statement is run, optimistLock keeps its value and true is
        // returned.
        if (hasColumnToUpdate) {
            // Create SQL Sentence for update + search conditions
            StringBuffer strSentence = new StringBuffer(142+strSet.length());
            strSentence.append("UPDATE CENOPE_ININ_ADM SET ");
            strSentence.append(strSet);
            // The row is matched by the five key values the fields hold now and by the lock as it
            // was last read. A row whose lock another writer has already advanced is therefore not
            // matched.
            strSentence.append(" WHERE ID_ININ_SECCION=? AND ID_ININ_GRUPO=? AND ID_ININ_CODIGO=? AND ID_SAP=? AND COD_IDIOMA=? AND OPTIMIST_LOCK=?");

            // Create a Statement from the connection and execute
            PreparedStatement psUpdate = null;
            // Parameters are bound in three groups: first the modified columns in SET order, then
            // the new lock, then the five keys and the old lock for the WHERE clause.
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (this.idIninSeccionModified) {
                    if (this.idIninSeccionNull){
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                            psUpdate.setString(iIndex, this.idIninSeccion);
                    }
                    iIndex++;
                }

                if (this.idIninGrupoModified) {
                    if (this.idIninGrupoNull){
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                            psUpdate.setString(iIndex, this.idIninGrupo);
                    }
                    iIndex++;
                }

                if (this.desGrupoModified) {
                    if (this.desGrupoNull){
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                            psUpdate.setString(iIndex, this.desGrupo);
                    }
                    iIndex++;
                }

                if (this.idIninCodigoModified) {
                    if (this.idIninCodigoNull){
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                            psUpdate.setString(iIndex, this.idIninCodigo);
                    }
                    iIndex++;
                }

                if (this.desCodigoModified) {
                    if (this.desCodigoNull){
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                            psUpdate.setString(iIndex, this.desCodigo);
                    }
                    iIndex++;
                }

                if (this.codUsuarioActModified) {
                    if (this.codUsuarioActNull){
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                            psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }

                if (this.fecHorActModified) {
                    if (this.fecHorActNull){
                            psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                            psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if (this.idSapModified) {
                    if (this.idSapNull){
                            psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                            psUpdate.setLong(iIndex, this.idSap);
                    }
                    iIndex++;
                }

                if (this.codIdiomaModified) {
                    if (this.codIdiomaNull){
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                            psUpdate.setString(iIndex, this.codIdioma);
                    }
                    iIndex++;
                }

                // Next optimistic lock value wraps around after 99
                if (this.optimistLock < 99L) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1L;
                }
                // lNextOptimistLock is optimistLock + 1 below 99 and wraps back to 1 from 99
                // upward. For example, 5 gives 6, 98 gives 99 and 99 gives 1.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // add primary key field -- ID_ININ_SECCION
                psUpdate.setString(iIndex, this.idIninSeccion);
                iIndex++;

                // add primary key field -- ID_ININ_GRUPO
                psUpdate.setString(iIndex, this.idIninGrupo);
                iIndex++;

                // add primary key field -- ID_ININ_CODIGO
                psUpdate.setString(iIndex, this.idIninCodigo);
                iIndex++;

                // add primary key field -- ID_SAP
                psUpdate.setLong(iIndex, this.idSap);
                iIndex++;

                // add primary key field -- COD_IDIOMA
                psUpdate.setString(iIndex, this.codIdioma);
                iIndex++;

                // add optimistLock -- OPTIMIST_LOCK
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero rows means no row has these keys with this lock: it was removed, or its
                // version changed since it was read. The exception leaves optimistLock and the
                // modified flags as they were, so the object can be reloaded before trying again.
                if (psUpdate.executeUpdate() == 0) {
                        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ADM");
                }
            } finally {
                if (psUpdate != null){
                        psUpdate.close();
                }
            }
            // The new lock is adopted only after the update succeeded, so the next update matches
            // the value just written.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deleta registro da tabela CENOPE_ININ_ADM. Contar com o OptimistLock.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
       // Create a Statement from the connection
       PreparedStatement ps = null;
       int iIndex = 1;
       try {
           ps = _connection.prepareStatement(SQL_DELETE);

           // The key values and the lock are bound in the order of SQL_DELETE's WHERE clause.
           ps.setString(iIndex, this.idIninSeccion);
           iIndex++;
           ps.setString(iIndex, this.idIninGrupo);
           iIndex++;
           ps.setString(iIndex, this.idIninCodigo);
           iIndex++;
           ps.setLong(iIndex, this.idSap);
           iIndex++;
           ps.setString(iIndex, this.codIdioma);
           iIndex++;
           ps.setLong(iIndex, this.optimistLock);

           // As in update, zero affected rows is reported through GcgcCorruptedRegisterException
           // rather than by returning false.
           if (ps.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_ADM");
           }
       } finally {
           if (ps != null) {
               ps.close();
           }
       }

       // The field values are kept, so the same object can be passed to insert to write the row
       // again.
       this.setModifiedFlags();

       return true;
    }

    /**
     * Reads the CENOPE_ININ_ADM record with the given primary key, or null if none exists.
     */
    public static CenopeIninAdm read(Connection _connection,
                                     String _idIninSeccion, String _idIninGrupo, String _idIninCodigo, long _idSap, String _codIdioma)
        throws SQLException {
        CenopeIninAdm refCenopeIninAdm = new CenopeIninAdm();
        // Create a Statement from the connection
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setString(iIndex, _idIninSeccion);
        iIndex++;
        ps.setString(iIndex, _idIninGrupo);
        iIndex++;
        ps.setString(iIndex, _idIninCodigo);
        iIndex++;
        ps.setLong(iIndex, _idSap);
        iIndex++;
        ps.setString(iIndex, _codIdioma);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        // Only the first matching row is loaded. When none matches, the method returns null rather
        // than an empty object, so callers must check for null.
        if (rs.next()) {
            refCenopeIninAdm.loadResultSet(rs);
        } else {
            refCenopeIninAdm = null;
        }

        // Under JDBC, closing the statement also closes its ResultSet.
        ps.close();

        return refCenopeIninAdm;
    }

    /**
     * Fills every field from the row the cursor is on, by column name, then clears the modified
     * flags so the object matches the stored row. The caller positions the cursor and remains the
     * owner of _rs.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException{

        this.idIninSeccion = _rs.getString("ID_ININ_SECCION");
        // wasNull refers to the column read just before it, so each getter call must be followed
        // directly by its own wasNull.
        this.idIninSeccionNull = _rs.wasNull();

        this.idIninGrupo = _rs.getString("ID_ININ_GRUPO");
        this.idIninGrupoNull = _rs.wasNull();

        this.desGrupo = _rs.getString("DES_GRUPO");
        this.desGrupoNull = _rs.wasNull();

        this.idIninCodigo = _rs.getString("ID_ININ_CODIGO");
        this.idIninCodigoNull = _rs.wasNull();

        this.desCodigo = _rs.getString("DES_CODIGO");
        this.desCodigoNull = _rs.wasNull();

        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();

        // FEC_HOR_ACT is fetched twice. The wasNull below reflects the last getDate call, which
        // reads the same column, so the flag still matches. A non-null value is rewrapped as a new
        // Date built from its milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null){
                this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else
            this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();

        // For a SQL NULL, getLong returns 0, so the null flag is what records the null.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();

        this.idSap = _rs.getLong("ID_SAP");
        this.idSapNull = _rs.wasNull();

        this.codIdioma = _rs.getString("COD_IDIOMA");
        this.codIdiomaNull = _rs.wasNull();

        this.resetModifiedFlags();
    }

    /**
     * Returns every matching row as a CenopeIninAdm in a Vector, which is empty when nothing
     * matches. _where and _sort are placed into the text as raw SQL without their keywords, and a
     * null or blank value leaves the clause out.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException{
       String query = "SELECT * FROM CENOPE_ININ_ADM ";
       // For example, _where "ID_SAP=5" and _sort "COD_IDIOMA" give SELECT * FROM CENOPE_ININ_ADM
       // WHERE ID_SAP=5 ORDER BY COD_IDIOMA.
       if (_where != null && _where.trim().length()>0)
          query += "WHERE " + _where + " ";
       if (_sort != null && _sort.trim().length()>0)
          query += " ORDER BY " + _sort + " ";
       Statement myStatement = _connection.createStatement();
       ResultSet ls_rs = myStatement.executeQuery(query);
       Vector myCenopeIninAdmes = new Vector();

        // create a object ,fill from a row in table and
        // added into a tree vector
        while (ls_rs.next()) {
            CenopeIninAdm myCenopeIninAdm = new CenopeIninAdm();
            myCenopeIninAdm.loadResultSet(ls_rs);
            myCenopeIninAdmes.addElement(myCenopeIninAdm);
        }
       // All rows are loaded before the result set and the statement are closed, so the returned
       // objects no longer depend on them.
       ls_rs.close();
       myStatement.close();

       return myCenopeIninAdmes;
    }

    /**
     * Runs the same query as search but turns rows into objects one at a time as next is called.
     * The statement stays open until the iterator's close runs, which is left to the caller.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException{
       String query = "SELECT * FROM CENOPE_ININ_ADM ";
       if (_where != null && _where.trim().length()>0)
          query += "WHERE " + _where + " ";
       if (_sort != null && _sort.trim().length()>0)
          query += " ORDER BY " + _sort + " ";
       Statement myStatement = _connection.createStatement();
       ResultSet ls_rs = myStatement.executeQuery(query);
       ISQLIterator itCenopeIninAdmes = new CenopeIninAdm.SQLIterator(ls_rs);

        return itCenopeIninAdmes;
    }

    /**
     * Reads one row ahead: ne says whether the cursor stands on a row that has not yet been
     * returned.
     */
    protected static class SQLIterator implements ISQLIterator {
	
        ResultSet rs;
        boolean ne;
	
        public SQLIterator(ResultSet _rs)
            throws SQLException {
            this.rs = _rs;
            // Moving to the first row here lets hasNext answer without touching the cursor. On an
            // empty result, ne is false at once.
            this.ne = this.rs.next();
        }
	
        public boolean hasNext()
            throws SQLException {
            return this.ne;
        }

        public Object next()
            throws SQLException{
            if (this.hasNext()) {
                CenopeIninAdm myCenopeIninAdm = new CenopeIninAdm();
                // The current row is loaded before the cursor advances, and then ne records
                // whether another row exists.
                myCenopeIninAdm.loadResultSet(this.rs);

                ne = rs.next();

                return myCenopeIninAdm;
            } else {
                // Calling next after hasNext has returned false ends here.
                throw new NoSuchElementException();
            }
        }

        public void close()
            throws SQLException{
                // The statement is taken from the result set before that is closed, because
                // searchIterator keeps no other reference to it.
                Statement st = this.rs.getStatement();
                this.rs.close();
                st.close();
        }
    }

    /**
     *  Counts number of rows in table.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        // COUNT(*) always yields exactly one row, so the single next call is enough, and 0 comes
        // back when no row matches.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_ADM ";
        if (_where != null && _where.trim().length()>0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     *  Get SUM comman over _columnName in table.
     */
    private static double sumByCriteria (Connection _connection, String _where, String _columnName)
        throws SQLException{
        // SUM over no matching rows is SQL NULL, which getDouble reads as 0. An empty match and a
        // real total of zero both return 0.0.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_ADM ";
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
    }

    /**
     *  Get _function comman over _columnName in table accordingly to _where.
     *  WARNING: Returned object type could be Double, Date, another JDBC value type or null.
     */
    private static Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function)
        throws SQLException{
        // Builds a statement such as SELECT MAX(ID_SAP) AS CALCULATION FROM CENOPE_ININ_ADM, with
        // _function and _columnName placed into the text as given.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_ADM ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        if (ls_rs.next()){
            obj_result = ls_rs.getObject("CALCULATION");

            // A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date, so
            // callers have fewer types to handle. Any other type is returned as the driver
            // supplied it, and a NULL aggregate stays null.
            if (obj_result instanceof BigDecimal){
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp){
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     *  Returns the MAX of _columnName over the rows matching _where.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException{
        // The result types follow functionByCriteria, for example a Double for a numeric column
        // and null when no row matches.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     *  Returns the MIN of _columnName over the rows matching _where.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException{
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Hook for generating new primary key values; does nothing for this table.
     */
    public void newId(Connection _connection) throws SQLException {
	}

    public void newId() throws SQLException {
        // Borrows a connection from the shared Pool and runs newId(Connection) on it. The finally
        // block returns the connection to the pool even when newId throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

}
