/*
 * Maps rows of table CENOPE_SECO_REL_PLAN_ACC to mutable objects and runs its SQL through plain
 * JDBC. Each column is held as a value plus a null flag and a modified flag. Setters raise both
 * flags, and insert and update build their column lists from the modified flags. loadResultSet
 * fills the values and null flags from a query row, and is used by read and search. A version
 * column, OPTIMIST_LOCK, is set to 1 on insert, checked in the WHERE of update and delete, and
 * advanced on each successful update.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * One instance stands for one row. read, update and delete find that row by the pair
 * ID_SECO_ACCIONES and ID_SECO_SEC_PLAN.
 */
public class CenopeSecoRelPlanAcc {

    /**
     * The column order here fixes the bind order in insertAll: eleven placeholders, with
     * OPTIMIST_LOCK last.
     */
    private final static String SQL_INSERT_ALL =
      "INSERT INTO CENOPE_SECO_REL_PLAN_ACC(ID_SECO_ACCIONES,ID_SECO_SEC_PLAN,COD_USUARIO_ACT,FEC_HOR_ACT,NUM_ORDEN,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,FEC_HOR_TMDI_TS,NUM_MIN_DURACION,DES_COMENTARIO,OPTIMIST_LOCK) " +
      "VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matching OPTIMIST_LOCK as well as the key pair means a row whose version moved on since it
     * was loaded is not deleted.
     */
    private final static String SQL_DELETE =
      "DELETE FROM CENOPE_SECO_REL_PLAN_ACC WHERE ID_SECO_ACCIONES=? AND ID_SECO_SEC_PLAN=? AND OPTIMIST_LOCK=?";
    /**
     * Only the key pair is bound, and only the first matching row is loaded.
     */
    private final static String SQL_READ =
      "SELECT * FROM CENOPE_SECO_REL_PLAN_ACC WHERE ID_SECO_ACCIONES=? AND ID_SECO_SEC_PLAN=?";
    /**
     * Every column uses the same three fields: the value, a Null flag that decides whether SQL
     * NULL is bound, and a Modified flag that decides whether insert and update touch the column
     * at all.
     */
    private long idSecoAcciones;
    /**
     * Null flags start true, so a new object reports every column as null until a setter or
     * loadResultSet changes it.
     */
    private boolean idSecoAccionesNull = true;
    /**
     * No method in this class ever resets a Modified flag to false, including insert, update and
     * loadResultSet. Once a column has been set, every later insert or update on the same object
     * includes it.
     */
    private boolean idSecoAccionesModified;
    private long idSecoSecPlan;
    private boolean idSecoSecPlanNull = true;
    private boolean idSecoSecPlanModified;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified;
    /**
     * Version counter compared in the WHERE of update and delete. insert sets it to 1, and update
     * keeps it in the range 1 to 99 by wrapping.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified;
    private long numOrden;
    private boolean numOrdenNull = true;
    private boolean numOrdenModified;
    private java.sql.Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified;
    private java.sql.Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified;
    private java.sql.Timestamp fecHorTmdiTs;
    private boolean fecHorTmdiTsNull = true;
    private boolean fecHorTmdiTsModified;
    private long numMinDuracion;
    private boolean numMinDuracionNull = true;
    private boolean numMinDuracionModified;
    private String desComentario;
    private boolean desComentarioNull = true;
    private boolean desComentarioModified;


    // IDSECOACCIONES
    public long getIdSecoAcciones() {
        return idSecoAcciones;
    }
    public void setIdSecoAcciones(long _idSecoAcciones) {
        idSecoAcciones = _idSecoAcciones;
        idSecoAccionesModified = true;
        idSecoAccionesNull = false;
    }
    public void setNullIdSecoAcciones() {
        // The value becomes 0, so getIdSecoAcciones returns 0 for both a null and a real zero.
        // Only isNullIdSecoAcciones tells them apart.
        idSecoAcciones = 0;
        idSecoAccionesModified = true;
        idSecoAccionesNull = true;
    }
    /**
     * Returns the SQL SUM of the column over rows matching _where, with the same rules as
     * sumByCriteria. For example, no matching rows gives 0.0.
     */
    public static double sumIdSecoAcciones(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECO_ACCIONES");
    }
    public boolean isNullIdSecoAcciones() {
        return idSecoAccionesNull;
    }

    // IDSECOSECPLAN
    public long getIdSecoSecPlan() {
        return idSecoSecPlan;
    }
    public void setIdSecoSecPlan(long _idSecoSecPlan) {
        idSecoSecPlan = _idSecoSecPlan;
        idSecoSecPlanModified = true;
        idSecoSecPlanNull = false;
    }
    public void setNullIdSecoSecPlan() {
        idSecoSecPlan = 0;
        idSecoSecPlanModified = true;
        idSecoSecPlanNull = true;
    }
    public static double sumIdSecoSecPlan(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECO_SEC_PLAN");
    }
    public boolean isNullIdSecoSecPlan() {
        return idSecoSecPlanNull;
    }

    // CODUSUARIOACT
    public String getCodUsuarioAct() {
        // Returns "" both for a Java null and for the literal text "null", so callers must use
        // isNullCodUsuarioAct to tell a real null from an empty value.
        if(codUsuarioAct == null) {
            return "";
        }
        if(codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullCodUsuarioAct.
        codUsuarioActNull = (codUsuarioAct == null);
    }
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    // FECHORACT
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        // The stored value, and from it the null flag, is whatever
        // SQLLanguageHelper.simpleDateWithoutTime returns for the argument, not the argument
        // itself.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    /**
     * Stores the date exactly as given, without passing it through the helper used by
     * setFecHorAct.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    // OPTIMISTLOCK
    public long getOptimistLock() {
        return optimistLock;
    }
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    // NUMORDEN
    public long getNumOrden() {
        return numOrden;
    }
    public void setNumOrden(long _numOrden) {
        numOrden = _numOrden;
        numOrdenModified = true;
        numOrdenNull = false;
    }
    public void setNullNumOrden() {
        numOrden = 0;
        numOrdenModified = true;
        numOrdenNull = true;
    }
    public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_ORDEN");
    }
    public boolean isNullNumOrden() {
        return numOrdenNull;
    }

    // FECHORINITS
    public java.sql.Timestamp getFecHorIniTs() {
        return fecHorIniTs;
    }
    /**
     * Stores the caller's Timestamp object itself, so later changes the caller makes to that
     * object show up here.
     */
    public void setFecHorIniTs(java.sql.Timestamp _fecHorIniTs) {
        fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        fecHorIniTsNull = (fecHorIniTs == null);
    }
    public void setNullFecHorIniTs() {
        fecHorIniTs = null;
        fecHorIniTsModified = true;
        fecHorIniTsNull = true;
    }
    public boolean isNullFecHorIniTs() {
        return fecHorIniTsNull;
    }

    // FECHORFINTS
    public java.sql.Timestamp getFecHorFinTs() {
        return fecHorFinTs;
    }
    public void setFecHorFinTs(java.sql.Timestamp _fecHorFinTs) {
        fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = (fecHorFinTs == null);
    }
    public void setNullFecHorFinTs() {
        fecHorFinTs = null;
        fecHorFinTsModified = true;
        fecHorFinTsNull = true;
    }
    public boolean isNullFecHorFinTs() {
        return fecHorFinTsNull;
    }

    // FECHORTMDITS
    public java.sql.Timestamp getFecHorTmdiTs() {
        return fecHorTmdiTs;
    }
    public void setFecHorTmdiTs(java.sql.Timestamp _fecHorTmdiTs) {
        fecHorTmdiTs = _fecHorTmdiTs;
        fecHorTmdiTsModified = true;
        fecHorTmdiTsNull = (fecHorTmdiTs == null);
    }
    public void setNullFecHorTmdiTs() {
        fecHorTmdiTs = null;
        fecHorTmdiTsModified = true;
        fecHorTmdiTsNull = true;
    }
    public boolean isNullFecHorTmdiTs() {
        return fecHorTmdiTsNull;
    }

    // NUMMINDURACION
    public long getNumMinDuracion() {
        return numMinDuracion;
    }
    public void setNumMinDuracion(long _numMinDuracion) {
        numMinDuracion = _numMinDuracion;
        numMinDuracionModified = true;
        numMinDuracionNull = false;
    }
    public void setNullNumMinDuracion() {
        numMinDuracion = 0;
        numMinDuracionModified = true;
        numMinDuracionNull = true;
    }
    public static double sumNumMinDuracion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_MIN_DURACION");
    }
    public boolean isNullNumMinDuracion() {
        return numMinDuracionNull;
    }

    // DESCOMENTARIO
    public String getDesComentario() {
        // Same rule as getCodUsuarioAct: both null and the text "null" come back as "".
        if(desComentario == null) {
            return "";
        }
        if(desComentario.equals("null")) {
            return "";
        }
        return desComentario;
    }
    public void setDesComentario(String _desComentario) {
        desComentario = _desComentario;
        desComentarioModified = true;
        desComentarioNull = (desComentario == null);
    }
    public void setNullDesComentario() {
        desComentario = null;
        desComentarioModified = true;
        desComentarioNull = true;
    }
    public boolean isNullDesComentario() {
        return desComentarioNull;
    }

    /**
     * Builds a new object column by column, choosing the setNull or value setter from the null
     * flags. As a result, every column of the copy is marked modified, whatever this object's own
     * Modified flags say.
     */
    public CenopeSecoRelPlanAcc copy() {
        CenopeSecoRelPlanAcc newObj = new CenopeSecoRelPlanAcc();
        if (idSecoAccionesNull){
            newObj.setNullIdSecoAcciones();
        } else {
            newObj.setIdSecoAcciones(getIdSecoAcciones());
        }
        if (idSecoSecPlanNull){
            newObj.setNullIdSecoSecPlan();
        } else {
            newObj.setIdSecoSecPlan(getIdSecoSecPlan());
        }
        if (codUsuarioActNull){
            newObj.setNullCodUsuarioAct();
        } else {
            // Goes through the getter, so a stored text "null" arrives in the copy as "" and is
            // marked not null.
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull){
            newObj.setNullFecHorAct();
        } else {
            // Uses the Extended setter so the copied date is not passed through the helper a
            // second time.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull){
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (numOrdenNull){
            newObj.setNullNumOrden();
        } else {
            newObj.setNumOrden(getNumOrden());
        }
        if (fecHorIniTsNull){
            newObj.setNullFecHorIniTs();
        } else {
            // The copy holds the same Timestamp objects as the original, so changing one in place
            // affects both.
            newObj.setFecHorIniTs(getFecHorIniTs());
        }
        if (fecHorFinTsNull){
            newObj.setNullFecHorFinTs();
        } else {
            newObj.setFecHorFinTs(getFecHorFinTs());
        }
        if (fecHorTmdiTsNull){
            newObj.setNullFecHorTmdiTs();
        } else {
            newObj.setFecHorTmdiTs(getFecHorTmdiTs());
        }
        if (numMinDuracionNull){
            newObj.setNullNumMinDuracion();
        } else {
            newObj.setNumMinDuracion(getNumMinDuracion());
        }
        if (desComentarioNull){
            newObj.setNullDesComentario();
        } else {
            newObj.setDesComentario(getDesComentario());
        }
        return newObj;
    }

    /**
     * Builds an INSERT that lists only the modified columns plus OPTIMIST_LOCK, binds the values
     * in the same order, and executes it. Unmodified columns are left out, so the database decides
     * their values.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(186);
        StringBuffer strValues = new StringBuffer(33);

        // A separator that starts as a space and becomes a comma after the first column, so the
        // lists never begin with a comma. For example, with only ID_SECO_ACCIONES and NUM_ORDEN
        // modified, the columns read "ID_SECO_ACCIONES","NUM_ORDEN","OPTIMIST_LOCK" and the values
        // read ?,?,?.
        char cFirstTime = ' ';
        if (idSecoAccionesModified) {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes, which makes them quoted identifiers
            // matched exactly as written.
            strColumns.append('"');
            strColumns.append("ID_SECO_ACCIONES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (idSecoSecPlanModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECO_SEC_PLAN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (numOrdenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_ORDEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (fecHorIniTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (fecHorFinTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (fecHorTmdiTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_TMDI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (numMinDuracionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_MIN_DURACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        if (desComentarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime   = ',';
        }

        // OPTIMIST_LOCK is added unconditionally, so even an object with nothing modified inserts
        // a row containing only the version.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime   = ',';
            // The 48 extra characters cover the fixed INSERT text around the two lists.
            StringBuffer strSentence = new StringBuffer(48 +
                                         strColumns.length() +
                                         strValues.length());

        strSentence.append("INSERT INTO CENOPE_SECO_REL_PLAN_ACC(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC parameter positions are 1-based. This counter advances only for columns that were
        // appended above.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // These checks must stay in exactly the same order as the column-building block above.
            // Otherwise values are bound to the wrong columns.
            if (idSecoAccionesModified) {
                if (idSecoAccionesNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idSecoAcciones);
                }
                iIndex++;
            }

            if (idSecoSecPlanModified) {
                if (idSecoSecPlanNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idSecoSecPlan);
                }
                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds, so any time
                    // part the Date object carries is sent along with it.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }

            if (numOrdenModified) {
                if (numOrdenNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,numOrden);
                }
                iIndex++;
            }

            if (fecHorIniTsModified) {
                if (fecHorIniTsNull) {
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex,fecHorIniTs);
                }
                iIndex++;
            }

            if (fecHorFinTsModified) {
                if (fecHorFinTsNull) {
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex,fecHorFinTs);
                }
                iIndex++;
            }

            if (fecHorTmdiTsModified) {
                if (fecHorTmdiTsNull) {
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex,fecHorTmdiTs);
                }
                iIndex++;
            }

            if (numMinDuracionModified) {
                if (numMinDuracionNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,numMinDuracion);
                }
                iIndex++;
            }

            if (desComentarioModified) {
                if (desComentarioNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,desComentario);
                }
                iIndex++;
            }

            // The last placeholder is always OPTIMIST_LOCK, and a new row always starts at version
            // 1.
            ps.setLong(iIndex,1);
            // Keeps the in-memory version equal to the stored one, so a following update or delete
            // on this object matches the row.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) ps.close();
        }
        // Returns true whenever no exception was thrown. Failures surface only as SQLException.
        return true;
    }

    /**
     * Inserts every column using SQL_INSERT_ALL, whatever the Modified flags say. A column that
     * was never set is written as NULL, because Null flags start true.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Only the null flags are read here. The Modified flags play no part in insertAll.
            if (idSecoAccionesNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecoAcciones);
            }
            iIndex++;
            if (idSecoSecPlanNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecoSecPlan);
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (numOrdenNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numOrden);
            }
            iIndex++;
            if (fecHorIniTsNull) {
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
                // Rebuilding the Timestamp from getTime keeps millisecond precision only, unlike
                // insert and update, which bind the object as stored.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniTs.getTime()));
            }
            iIndex++;
            if (fecHorFinTsNull) {
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinTs.getTime()));
            }
            iIndex++;
            if (fecHorTmdiTsNull) {
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorTmdiTs.getTime()));
            }
            iIndex++;
            if (numMinDuracionNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numMinDuracion);
            }
            iIndex++;
            if (desComentarioNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, desComentario);
            }
            iIndex++;
            // Always writes version 1, mirroring insert.
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) ps.close();
        }
        return true;
    }


    /**
     * Updates only the modified columns plus OPTIMIST_LOCK, for the row with the key pair and the
     * version this object holds. The version then moves on both in the row and in memory.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(208);
        char cFirstTime = ' ';
        // Stays false unless some data column is modified. In that case nothing is sent to the
        // database.
        boolean hasColumnToUpdate = false;
        // The version to write. It is 1 unless it is recomputed from optimistLock below.
        long lNextOptimistLock = 1;
        if (idSecoAccionesModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECO_ACCIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecoSecPlanModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECO_SEC_PLAN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (numOrdenModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_ORDEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorIniTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorFinTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorTmdiTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_TMDI_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (numMinDuracionModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_MIN_DURACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (desComentarioModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

            // OPTIMIST_LOCK is appended to the SET list every time, but the list is used only when
            // hasColumnToUpdate is true.
            strSet.append(cFirstTime);
            strSet.append("OPTIMIST_LOCK");
            strSet.append("=?");

        // With no modified columns, the method returns true without running any SQL and leaves
        // optimistLock unchanged.
        if (hasColumnToUpdate) {

        StringBuffer strSentence = new StringBuffer(104 + strSet.length());
            strSentence.append("UPDATE CENOPE_SECO_REL_PLAN_ACC SET ");
            strSentence.append(strSet);
            // The WHERE places three more placeholders after the SET list, bound below in the
            // order key, key, current version.
            strSentence.append(" WHERE ID_SECO_ACCIONES=? AND ID_SECO_SEC_PLAN=? AND OPTIMIST_LOCK=?");

            PreparedStatement ps = null;
            int iIndex = 1;
            try {
                ps = _connection.prepareStatement(strSentence.toString());
                // The bind order must follow the SET list built above column for column.
                if (idSecoAccionesModified) {
                    if (idSecoAccionesNull) {
                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, idSecoAcciones);
                    }
                    iIndex++;
                }
                if (idSecoSecPlanModified) {
                    if (idSecoSecPlanNull) {
                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, idSecoSecPlan);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        ps.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        ps.setNull(iIndex,java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (numOrdenModified) {
                    if (numOrdenNull) {
                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, numOrden);
                    }
                    iIndex++;
                }
                if (fecHorIniTsModified) {
                    if (fecHorIniTsNull) {
                        ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                    } else {
                        ps.setTimestamp(iIndex, fecHorIniTs);
                    }
                    iIndex++;
                }
                if (fecHorFinTsModified) {
                    if (fecHorFinTsNull) {
                        ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                    } else {
                        ps.setTimestamp(iIndex, fecHorFinTs);
                    }
                    iIndex++;
                }
                if (fecHorTmdiTsModified) {
                    if (fecHorTmdiTsNull) {
                        ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                    } else {
                        ps.setTimestamp(iIndex, fecHorTmdiTs);
                    }
                    iIndex++;
                }
                if (numMinDuracionModified) {
                    if (numMinDuracionNull) {
                        ps.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, numMinDuracion);
                    }
                    iIndex++;
                }
                if (desComentarioModified) {
                    if (desComentarioNull) {
                        ps.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, desComentario);
                    }
                    iIndex++;
                }
                // Counts from 1 to 99 and then wraps. For example, 5 becomes 6, 98 becomes 99, and
                // 99 becomes 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                // The new version fills the OPTIMIST_LOCK slot of the SET list.
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The row is found by the key values held now. If a key setter was called since
                // loading, the new value is used here.
                ps.setLong(iIndex, idSecoAcciones);
                iIndex++;
                ps.setLong(iIndex, idSecoSecPlan);
                iIndex++;
                // The old version goes in the WHERE, so a row updated elsewhere in the meantime no
                // longer matches.
                ps.setLong(iIndex, optimistLock);
                // Zero rows means either no row has this key or its version has moved on. Either
                // way the exception is thrown and the in-memory version is left as it was.
                if (ps.executeUpdate() == 0) {
                   throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_REL_PLAN_ACC");
                }
            } finally {
                if(ps != null) ps.close();
            }
            // Reached only after one or more rows were updated. It also marks OPTIMIST_LOCK as
            // modified, which no statement in this class reads.
            setOptimistLock(lNextOptimistLock);
        }
        return true;
    }

    /**
     * Deletes the row with this key pair and version. Unlike update, it leaves every field of the
     * object as it was.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
        ps = _connection.prepareStatement(SQL_DELETE);
        // The null flags are not checked here. A null key is bound as its stored 0.
        ps.setLong(iIndex, idSecoAcciones); iIndex++;
        ps.setLong(iIndex, idSecoSecPlan); iIndex++;
        ps.setLong(iIndex, optimistLock);
        // Zero rows is reported as GcgcCorruptedRegisterException, with the same meaning as in
        // update: missing row or a stale version.
        if (ps.executeUpdate() == 0) {
           throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_REL_PLAN_ACC");
        }
      } finally{
          if(ps != null) ps.close();
      }
      return true;
    }

    /**
     * Returns a new object loaded from the row with the given key pair, or null when no row
     * matches.
     */
    public static CenopeSecoRelPlanAcc read(Connection _connection, long _idSecoAcciones, long _idSecoSecPlan) throws SQLException{
      CenopeSecoRelPlanAcc refCenopeSecoRelPlanAcc = new CenopeSecoRelPlanAcc();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idSecoAcciones); iIndex++;
      ps.setLong(iIndex, _idSecoSecPlan); iIndex++;
      ResultSet rs = ps.executeQuery();
      // Only the first row is read, even if several match.
      if (rs.next()) {
        refCenopeSecoRelPlanAcc.loadResultSet(rs);
      } else {
        refCenopeSecoRelPlanAcc = null;
      }
      // Closing the statement also closes its ResultSet under JDBC rules.
      ps.close();
      return refCenopeSecoRelPlanAcc;
    }

    /**
     * Copies the current row of _rs into this object by column name, setting each value and its
     * null flag. The Modified flags are not touched, so loading does not mark columns for a later
     * insert or update.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idSecoAcciones = _rs.getLong("ID_SECO_ACCIONES");
        // wasNull describes the last get call, so each flag must be read right after its own
        // column.
        idSecoAccionesNull = _rs.wasNull();
        idSecoSecPlan = _rs.getLong("ID_SECO_SEC_PLAN");
        idSecoSecPlanNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // getDate is called twice when the value is present. Either way the last call made is on
        // this column, so the following wasNull still refers to FEC_HOR_ACT.
        if (_rs.getDate("FEC_HOR_ACT")!= null) {
            // Keeps only the millisecond value of what the driver returned, wrapped in a new Date.
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        numOrden = _rs.getLong("NUM_ORDEN");
        numOrdenNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_INI_TS")!= null) {
            fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
        } else {
            fecHorIniTs = null;
        }
        fecHorIniTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_FIN_TS")!= null) {
            fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
        } else {
            fecHorFinTs = null;
        }
        fecHorFinTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_TMDI_TS")!= null) {
            fecHorTmdiTs = _rs.getTimestamp("FEC_HOR_TMDI_TS");
        } else {
            fecHorTmdiTs = null;
        }
        fecHorTmdiTsNull = _rs.wasNull();
        numMinDuracion = _rs.getLong("NUM_MIN_DURACION");
        numMinDuracionNull = _rs.wasNull();
        desComentario = _rs.getString("DES_COMENTARIO");
        desComentarioNull = _rs.wasNull();
    }


    /**
     * Returns a Vector holding one loaded object per row of the table, filtered and ordered by the
     * given SQL fragments. The Vector is empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_SECO_REL_PLAN_ACC ";
        // _where and _sort are pasted into the SQL text as they are, so they must be valid SQL
        // written with column names. A null or blank value simply drops that clause.
        if (_where != null){
            if (_where.trim().length() >0){
                query = query + "WHERE " + _where + " ";
            }
        }
        if (_sort != null) {
            if (_sort.trim().length()>0){
                query = query + " ORDER BY " + _sort + " ";
            }
        }
        // A plain Statement is used because the SQL text is built at run time.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeSecoRelPlanAcces = new Vector();
        while (ls_rs.next()) {
            CenopeSecoRelPlanAcc myCenopeSecoRelPlanAcc = new CenopeSecoRelPlanAcc();
            myCenopeSecoRelPlanAcc.loadResultSet(ls_rs);
            myCenopeSecoRelPlanAcces.addElement(myCenopeSecoRelPlanAcc);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeSecoRelPlanAcces;
    }

    /**
     * Returns the number of rows matching _where, or of the whole table when _where is null or
     * blank.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_REL_PLAN_ACC ";
        if (_where != null){
            if (_where.trim().length() >0){
                query = query + "WHERE " + _where + " ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT always yields exactly one row, so the result of next is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Sums one column over the matching rows and returns it as a double. _columnName comes from
     * the sum wrappers above.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SECO_REL_PLAN_ACC ";
        if (_where != null) {
            if (_where.trim().length() >0) {
                query = query + "WHERE " + _where + " ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows is SQL NULL, and getDouble returns 0 for NULL, so an empty match gives
        // 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs an aggregate such as MAX or MIN on one column over the matching rows. It returns null
     * when there is no result row or the aggregate is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SECO_REL_PLAN_ACC ";
        if (_where != null) {
            if (_where.trim().length() >0) {
                query = query + "WHERE " + _where + " ";
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()){
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results that arrive as BigDecimal come back as Double. Timestamps come back
            // as java.sql.Date holding the same milliseconds. Any other type is returned as the
            // driver gave it.
            if(obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if(obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns MAX of _columnName over rows matching _where. The column name is placed into the SQL
     * text as given, and the result type follows functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Same as maxByCriteria, but with MIN.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Fetches the next value of sequence CENOPE_SEQ_SECO_REL_PLAN_ACC on the given connection and
     * stores it as ID_SECO_ACCIONES, marking that column modified. ID_SECO_SEC_PLAN is not
     * touched.
     */
    public void newId(Connection _connection) throws SQLException {
        Connection conn = null;
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            // Sequence NEXTVAL from DUAL is Oracle syntax, and each call uses up one sequence
            // value.
            rs = st.executeQuery("SELECT CENOPE_SEQ_SECO_REL_PLAN_ACC.NEXTVAL FROM DUAL");
            if (rs.next()){
                // If the query returns no row, the object keeps its previous ID_SECO_ACCIONES and
                // flags.
                setIdSecoAcciones(rs.getLong(1));
            }
            rs.close();
        } finally {
            if(st != null) st.close();
        }
    }

    /**
     * Same as newId with a connection, but borrows one from the Pool singleton and always returns
     * it in the finally block, even when the query fails.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

}
