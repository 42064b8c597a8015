/*
 * Maps one row of table CENOPE_CEI_CEN_COS_COM to an object and moves it to and from the database
 * over a Connection the caller supplies. Each column is held as a value, a null flag and a
 * modified flag. Setters raise the flags, loadResultSet clears the modified flags, and insert and
 * update build SQL only from modified columns, binding parameters in the order the columns were
 * appended. Insert stores OPTIMIST_LOCK as 1, update bumps it and matches the old value in its
 * WHERE, and delete matches it too. Static helpers run caller-written filter text for searches,
 * counts and aggregates, and newId takes the key from a sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCeiCenCosCom
{

    /**
     * Lists all eleven columns with OPTIMIST_LOCK last, and insertAll binds its parameters in
     * exactly this order, so a column change here must be mirrored there.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_CEN_COS_COM(ID_CEN_COS_COM,ID_SECUENCIAL_ELEMENTOS,N_COMBUSTIBLE,VAL_CEN_COS_COM,FEC_INI_VAL_COS_TS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,FEC_FIN_VAL_COS_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Both parameters come from the object's fields in delete: first the key, then the lock value
     * last read or written.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_CEN_COS_COM WHERE ID_CEN_COS_COM=? AND OPTIMIST_LOCK=?";
    /**
     * Only the key is bound; the row is then read back by column name in loadResultSet, so the
     * table's column order does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_CEN_COS_COM WHERE ID_CEN_COS_COM=?";

    /**
     * Each column uses three fields: the value, a Null flag saying whether the column holds SQL
     * NULL, and a Modified flag saying whether insert or update must write it. A new object starts
     * with every Null flag true and every Modified flag false, so an insert right after
     * construction writes only FEC_HOR_ACT, which is filled in automatically, and OPTIMIST_LOCK.
     */
    private long idCenCosCom;
    private boolean idCenCosComNull = true;
    private boolean idCenCosComModified = false;

    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    private long nCombustible;
    private boolean nCombustibleNull = true;
    private boolean nCombustibleModified = false;

    private double valCenCosCom;
    private boolean valCenCosComNull = true;
    private boolean valCenCosComModified = false;

    private java.sql.Timestamp fecIniValCosTs;
    private boolean fecIniValCosTsNull = true;
    private boolean fecIniValCosTsModified = false;

    /**
     * Held as java.sql.Date but always written as a Timestamp built from its milliseconds, so any
     * time of day it carries is sent.
     */
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    /**
     * The version number that update and delete match; insert, insertAll, update and loadResultSet
     * keep it in step with the row.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private java.sql.Timestamp fecFinValCosTs;
    private boolean fecFinValCosTsNull = true;
    private boolean fecFinValCosTsModified = false;

    public long getIdCenCosCom()
    {
        return idCenCosCom;
    }


    /**
     * Setting a primitive column always clears its Null flag; NULL can only be stored through the
     * matching setNull method.
     */
    public void setIdCenCosCom(long _idCenCosCom)
    {
        idCenCosCom = _idCenCosCom;
        idCenCosComModified = true;
        idCenCosComNull = false;
    }


    /**
     * The value is zeroed as well, so the getter returns 0 afterwards and isNullIdCenCosCom is the
     * only way to tell a stored 0 from NULL.
     */
    public void setNullIdCenCosCom()
    {
        idCenCosCom = 0;
        idCenCosComModified = true;
        idCenCosComNull = true;
    }



    /**
     * Delegates to sumByCriteria with a fixed column name. The result is 0.0 when no row matches,
     * because SQL SUM over no rows yields NULL and ResultSet.getDouble reads NULL as 0.
     */
    public static double sumIdCenCosCom(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_CEN_COS_COM");
    }

    public boolean isNullIdCenCosCom()
    {
        return idCenCosComNull;
    }



    public long getIdSecuencialElementos()
    {
        return idSecuencialElementos;
    }


    public void setIdSecuencialElementos(long _idSecuencialElementos)
    {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }


    public void setNullIdSecuencialElementos()
    {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }



    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos()
    {
        return idSecuencialElementosNull;
    }



    public long getNCombustible()
    {
        return nCombustible;
    }


    public void setNCombustible(long _nCombustible)
    {
        nCombustible = _nCombustible;
        nCombustibleModified = true;
        nCombustibleNull = false;
    }


    public void setNullNCombustible()
    {
        nCombustible = 0;
        nCombustibleModified = true;
        nCombustibleNull = true;
    }



    public static double sumNCombustible(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "N_COMBUSTIBLE");
    }

    public boolean isNullNCombustible()
    {
        return nCombustibleNull;
    }



    public double getValCenCosCom()
    {
        return valCenCosCom;
    }


    public void setValCenCosCom(double _valCenCosCom)
    {
        valCenCosCom = _valCenCosCom;
        valCenCosComModified = true;
        valCenCosComNull = false;
    }


    public void setNullValCenCosCom()
    {
        valCenCosCom = 0.0;
        valCenCosComModified = true;
        valCenCosComNull = true;
    }



    /**
     * A null or blank _where sums the column over the whole table.
     */
    public static double sumValCenCosCom(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "VAL_CEN_COS_COM");
    }

    public boolean isNullValCenCosCom()
    {
        return valCenCosComNull;
    }



    public java.sql.Timestamp getFecIniValCosTs()
    {
        return fecIniValCosTs;
    }


    public void setFecIniValCosTs(java.sql.Timestamp _fecIniValCosTs)
    {
        fecIniValCosTs = _fecIniValCosTs;
        fecIniValCosTsModified = true;
        // For object-typed columns the Null flag follows the argument, so passing null here has
        // the same effect as setNullFecIniValCosTs.
        fecIniValCosTsNull = fecIniValCosTs == null;
    }


    public void setNullFecIniValCosTs()
    {
        fecIniValCosTs = null;
        fecIniValCosTsModified = true;
        fecIniValCosTsNull = true;
    }


    public boolean isNullFecIniValCosTs()
    {
        return fecIniValCosTsNull;
    }

    public java.sql.Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }


    public void setFecHorCreacion(java.sql.Date _fecHorCreacion)
    {
        // The stored value is whatever isf.persistence.SQLLanguageHelper.simpleDateWithoutTime
        // returns for the argument, and the Null flag is taken from that result rather than from
        // the argument; setFecHorCreacionExtended stores the argument unchanged.
        fecHorCreacion = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);

        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
    }


    public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion)
    {
        // Stores the argument as given. copy relies on this so that the creation date is not
        // passed through simpleDateWithoutTime a second time.
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
    }


    public void setNullFecHorCreacion()
    {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }


    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }

    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }


    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        // Unlike the two creation-date setters, both setters for FEC_HOR_ACT store the argument
        // unchanged, so they behave the same.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }


    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }


    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }


    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    public String getCodUsuarioAct()
    {
        // Both a Java null and the four-character text "null" map to the empty string, so this
        // getter never returns null. isNullCodUsuarioAct is how to learn whether the column really
        // is NULL, and its flag stays false when the text "null" was stored.
        if (codUsuarioAct == null)
            return "";

        if (codUsuarioAct.equals("null"))
            return "";

        return codUsuarioAct;
    }


    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null;
    }


    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }


    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    public String getProgramaAct()
    {
        // Same mapping as getCodUsuarioAct: null and the text "null" both come back as "", and
        // isNullProgramaAct tells the real NULL apart.
        if (programaAct == null)
            return "";

        if (programaAct.equals("null"))
            return "";

        return programaAct;
    }


    public void setProgramaAct(String _programaAct)
    {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = programaAct == null;
    }


    public void setNullProgramaAct()
    {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }


    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }

    public long getOptimistLock()
    {
        // After insert this is 1. Update then keeps it cycling through 1 to 99 as long as it
        // started in that range.
        return optimistLock;
    }


    /**
     * Callers rarely need this, because insert, update and loadResultSet maintain the lock; a
     * value that differs from the row makes update and delete match nothing.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }


    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }



    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }



    public java.sql.Timestamp getFecFinValCosTs()
    {
        return fecFinValCosTs;
    }


    public void setFecFinValCosTs(java.sql.Timestamp _fecFinValCosTs)
    {
        fecFinValCosTs = _fecFinValCosTs;
        fecFinValCosTsModified = true;
        fecFinValCosTsNull = fecFinValCosTs == null;
    }


    public void setNullFecFinValCosTs()
    {
        fecFinValCosTs = null;
        fecFinValCosTsModified = true;
        fecFinValCosTsNull = true;
    }


    public boolean isNullFecFinValCosTs()
    {
        return fecFinValCosTsNull;
    }

    /**
     * Builds the copy through the public setters, so every column of the new object is flagged as
     * modified whatever the source's flags are, and inserting the copy lists all columns.
     * Timestamp and Date values are passed by reference, so the copy shares those objects with the
     * source.
     */
    public CenopeCeiCenCosCom copy()
    {
        CenopeCeiCenCosCom newObj = new CenopeCeiCenCosCom();

        if (idCenCosComNull)
            newObj.setNullIdCenCosCom();
        else
            newObj.setIdCenCosCom(getIdCenCosCom());


        if (idSecuencialElementosNull)
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());


        if (nCombustibleNull)
            newObj.setNullNCombustible();
        else
            newObj.setNCombustible(getNCombustible());


        if (valCenCosComNull)
            newObj.setNullValCenCosCom();
        else
            newObj.setValCenCosCom(getValCenCosCom());


        if (fecIniValCosTsNull)
            newObj.setNullFecIniValCosTs();
        else
            newObj.setFecIniValCosTs(getFecIniValCosTs());


        // Uses the Extended setter so the copied creation date keeps exactly the value held here.
        if (fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacionExtended(getFecHorCreacion());


        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct(getFecHorAct());


        // Strings are copied through the getters, so a stored text "null" becomes "" in the copy,
        // while a real NULL stays NULL through the flag check.
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());


        if (programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(getProgramaAct());


        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());


        if (fecFinValCosTsNull)
            newObj.setNullFecFinValCosTs();
        else
            newObj.setFecFinValCosTs(getFecFinValCosTs());


        return newObj;
    }

    /**
     * Called after each successful insert, insertAll and update, and at the end of loadResultSet,
     * so the next update writes only columns changed afterwards. Values and Null flags are left
     * untouched.
     */
    protected void resetModifiedFlags()
    {
        idCenCosComModified = false;
        idSecuencialElementosModified = false;
        nCombustibleModified = false;
        valCenCosComModified = false;
        fecIniValCosTsModified = false;
        fecHorCreacionModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        programaActModified = false;
        optimistLockModified = false;
        fecFinValCosTsModified = false;
    }

    /**
     * Marks every column as pending. delete calls it so that a later insert from the same object
     * lists every column again.
     */
    protected void setModifiedFlags()
    {
        idCenCosComModified = true;
        idSecuencialElementosModified = true;
        nCombustibleModified = true;
        valCenCosComModified = true;
        fecIniValCosTsModified = true;
        fecHorCreacionModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        programaActModified = true;
        optimistLockModified = true;
        fecFinValCosTsModified = true;
    }

    /**
     * Builds the column list and the placeholder list in one pass. cFirstTime starts as a space
     * and becomes a comma after the first column. For example, on a new object after
     * setIdCenCosCom and setValCenCosCom, the columns are ID_CEN_COS_COM, VAL_CEN_COS_COM,
     * FEC_HOR_ACT and OPTIMIST_LOCK with four placeholders. Failures surface as SQLException;
     * otherwise the result is true.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(201);
        StringBuffer strValues = new StringBuffer(33);
        char cFirstTime = ' ';

        // FEC_HOR_ACT gets the current time whenever the caller did not set it. This runs before
        // the column list is built, so the column is always written; to store another value or
        // NULL, call its setter first.
        if (!fecHorActModified)
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

        if (idCenCosComModified)
        {
            strColumns.append(cFirstTime);
            // Double quotes make each column a case-sensitive SQL identifier, so the text must
            // match the table's upper-case names exactly.
            strColumns.append('"');
            strColumns.append("ID" + "_CEN_COS_COM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSecuencialElementosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID" + "_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (nCombustibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("N" + "_COMBUSTIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (valCenCosComModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VAL" + "_CEN_COS_COM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecIniValCosTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC" + "_INI_VAL_COS_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC" + "_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC" + "_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD" + "_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA" + "_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecFinValCosTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC" + "_FIN_VAL_COS_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended unconditionally and last, so its placeholder is always the
        // final one. cFirstTime still handles the separator when no other column was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST" + "_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 46 is only a capacity hint for the fixed text; StringBuffer grows if it is too small.
        StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
        strSentence.append("" + "INSERT" + " INTO " + "CENOPE" + "_" + "CEI" + "_" + "CEN" + "_" + "COS" + "_" + "COM" + "(");
        strSentence.append(strColumns);
        strSentence.append(") " + "VALUES" + " (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;

        int iIndex = 1;

        try
        {

            ps = _connection.prepareStatement(strSentence.toString());
            // Parameters are bound in exactly the order the columns were appended above, and
            // iIndex advances only for modified columns. Adding or reordering a column means
            // changing both blocks in step.
            if (idCenCosComModified)
            {
                if (idCenCosComNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idCenCosCom);
                iIndex++;
            }

            if (idSecuencialElementosModified)
            {
                if (idSecuencialElementosNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            }

            if (nCombustibleModified)
            {
                if (nCombustibleNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, nCombustible);
                iIndex++;
            }

            if (valCenCosComModified)
            {
                if (valCenCosComNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, valCenCosCom);
                iIndex++;
            }

            if (fecIniValCosTsModified)
            {
                if (fecIniValCosTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, fecIniValCosTs);
                iIndex++;
            }

            if (fecHorCreacionModified)
            {
                // Date columns are bound as Timestamps built from getTime, so the time of day held
                // in the Date's milliseconds, such as the current time stamped above, reaches the
                // database.
                if (fecHorCreacionNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }

            if (fecHorActModified)
            {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }

            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }

            if (programaActModified)
            {
                if (programaActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);
                iIndex++;
            }

            if (fecFinValCosTsModified)
            {
                if (fecFinValCosTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, fecFinValCosTs);
                iIndex++;
            }

            // The lock placeholder always receives 1, whatever optimistLock held, and the
            // in-memory lock is set to match so that an immediate update or delete finds the row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();

        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }


        // Flags are cleared only after executeUpdate returns normally. If it throws, the finally
        // block still closes the statement and the flags stay set, so the same insert can be
        // retried.
        this.resetModifiedFlags();

        return true;
    }

    /**
     * Writes all eleven columns whatever the Modified flags say, using the Null flags to choose
     * setNull, so a column never set is written as NULL. Unlike insert, it does not stamp
     * FEC_HOR_ACT with the current time.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;

        int iIndex = 1;

        try
        {

            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            {
                if (idCenCosComNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idCenCosCom);

                iIndex++;
            }

            {
                if (idSecuencialElementosNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecuencialElementos);

                iIndex++;
            }

            {
                if (nCombustibleNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, nCombustible);

                iIndex++;
            }

            {
                if (valCenCosComNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, valCenCosCom);

                iIndex++;
            }

            {
                // Timestamps are rebuilt from getTime here, which carries milliseconds only,
                // whereas insert and update bind the original Timestamp object.
                if (fecIniValCosTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecIniValCosTs.getTime()));

                iIndex++;
            }

            {
                if (fecHorCreacionNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));

                iIndex++;
            }

            {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

                iIndex++;
            }

            {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);

                iIndex++;
            }

            {
                if (programaActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);

                iIndex++;
            }

            {
                if (fecFinValCosTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecFinValCosTs.getTime()));

                iIndex++;
            }

            // As in insert, the new row always gets lock 1 and the object is set to match.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();

        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }


        this.resetModifiedFlags();

        return true;
    }

    /**
     * Builds SET only from modified columns, always adds OPTIMIST_LOCK, and targets the row by key
     * and the lock last loaded or written. For example, with optimistLock 5 and only
     * setValCenCosCom called, it sets VAL_CEN_COS_COM, FEC_HOR_ACT and OPTIMIST_LOCK, binding the
     * value, the current time, 6, the key and 5.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(223);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // 1 is only a starting value; the real next lock is computed inside the try block before
        // binding.
        long lNextOptimistLock = 1;

        // As in insert, FEC_HOR_ACT is stamped with the current time unless the caller set it, and
        // this must happen before the SET clause is built.
        if (!fecHorActModified)
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

        if (idCenCosComModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID" + "_CEN_COS_COM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecuencialElementosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID" + "_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (nCombustibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("N" + "_COMBUSTIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (valCenCosComModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VAL" + "_CEN_COS_COM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecIniValCosTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC" + "_INI_VAL_COS_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC" + "_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC" + "_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD" + "_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (programaActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA" + "_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecFinValCosTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC" + "_FIN_VAL_COS_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST" + "_LOCK");
        strSet.append("=?");

        // The statement is built and run only when at least one column is pending. Otherwise
        // nothing is sent and the lock and flags stay as they are.
        if (hasColumnToUpdate)
        {

            // 69 + 8 is only a capacity hint for the fixed UPDATE and WHERE text.
            StringBuffer strSentence = new StringBuffer(69 + 8 + strSet.length());
            strSentence.append("" + "UPDATE" + " CENOPE" + "_" + "CEI" + "_" + "CEN" + "_" + "COS" + "_" + "COM" + " " + "SET ");
            strSentence.append(strSet);
            strSentence.append(" " + "WHERE" + " ID" + "_CEN_COS_COM=? " + "AND" + " OPTIMIST" + "_LOCK=?");

            PreparedStatement psUpdate = null;

            int iIndex = 1;

            try
            {

                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Binding order must follow the SET clause built above, then the new lock, then
                // the WHERE key and the old lock.
                if (idCenCosComModified)
                {
                    if (idCenCosComNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idCenCosCom);

                    iIndex++;
                }

                if (idSecuencialElementosModified)
                {
                    if (idSecuencialElementosNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecuencialElementos);

                    iIndex++;
                }

                if (nCombustibleModified)
                {
                    if (nCombustibleNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, nCombustible);

                    iIndex++;
                }

                if (valCenCosComModified)
                {
                    if (valCenCosComNull)
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, valCenCosCom);

                    iIndex++;
                }

                if (fecIniValCosTsModified)
                {
                    if (fecIniValCosTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, fecIniValCosTs);

                    iIndex++;
                }

                if (fecHorCreacionModified)
                {
                    if (fecHorCreacionNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));

                    iIndex++;
                }

                if (fecHorActModified)
                {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

                    iIndex++;
                }

                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);

                    iIndex++;
                }

                if (programaActModified)
                {
                    if (programaActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, programaAct);

                    iIndex++;
                }

                if (fecFinValCosTsModified)
                {
                    if (fecFinValCosTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, fecFinValCosTs);

                    iIndex++;
                }

                /* El bloqueo optimista vuelve a 1 una vez superado 99 */
                if (optimistLock < 99)
                {
                    // For example, lock 5 gives 6 and 98 gives 99. A lock of 99 or more takes the
                    // else branch and becomes 1, and a lock read as NULL, held here as 0, gives 1.
                    lNextOptimistLock = optimistLock + 1;
                } else
                {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The WHERE key is the current idCenCosCom field. If setIdCenCosCom changed the
                // key since the row was read, the statement looks for the new key, not the old
                // one.
                psUpdate.setLong(iIndex, idCenCosCom);
                iIndex++;
                // Matching the old lock means a row changed by another writer since this object's
                // read no longer matches. executeUpdate then returns 0 and the exception below is
                // thrown.
                psUpdate.setLong(iIndex, optimistLock);

                int iResult = psUpdate.executeUpdate();
                if (iResult == 0)
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_CEN_COS_COM");

            } finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            // The new lock is stored only after the row was updated. resetModifiedFlags runs after
            // setOptimistLock so the lock's own Modified flag, raised by that setter, ends up
            // cleared as well.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes by key and lock. Zero affected rows, whether from a missing row or a stale lock,
     * raises GcgcCorruptedRegisterException and leaves the flags unchanged.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;

        int iIndex = 1;

        try
        {

            ps = _connection.prepareStatement(SQL_DELETE);

            // The key and lock bound here are the fields' current values, so a key changed with
            // setIdCenCosCom since reading makes delete target the new key.
            ps.setLong(iIndex, idCenCosCom);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            int iResult = ps.executeUpdate();
            if (iResult == 0)
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_CEN_COS_COM");

        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Field values are kept, so the deleted row can be inserted again from this same object
        // with every column written.
        this.setModifiedFlags();

        return true;
    }

    /**
     * Returns null when no row has the key; otherwise it returns a new object whose Modified flags
     * are all cleared by loadResultSet.
     */
    public static CenopeCeiCenCosCom read(Connection _connection, long _idCenCosCom) throws SQLException
    {
        CenopeCeiCenCosCom refCenopeCeiCenCosCom = new CenopeCeiCenCosCom();

        PreparedStatement ps = null;

        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idCenCosCom);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopeCeiCenCosCom.loadResultSet(rs);
        } else
        {
            refCenopeCeiCenCosCom = null;
        }

        // Under JDBC, closing the PreparedStatement also closes the ResultSet it produced.
        ps.close();

        return refCenopeCeiCenCosCom;
    }

    /**
     * Reads the row under the cursor by column name without moving it, so callers must first
     * position the cursor with next(). read, search and SQLIterator.next all share it.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {


        idCenCosCom = _rs.getLong("ID" + "_CEN_COS_COM");
        // wasNull reports on the last column read, so each Null flag must be set right after its
        // own get call; putting another read in between would attach the wrong flag.
        idCenCosComNull = _rs.wasNull();


        idSecuencialElementos = _rs.getLong("ID" + "_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();


        nCombustible = _rs.getLong("N" + "_COMBUSTIBLE");
        nCombustibleNull = _rs.wasNull();


        valCenCosCom = _rs.getDouble("VAL" + "_CEN_COS_COM");
        valCenCosComNull = _rs.wasNull();


        // The timestamp column is read once for the null test and again for the value. In both
        // branches the last read is of this column, so wasNull on the following line still
        // describes it.
        if (_rs.getTimestamp("FEC" + "_INI_VAL_COS_TS") != null)
        {
            fecIniValCosTs = _rs.getTimestamp("FEC" + "_INI_VAL_COS_TS");
        } else
        {
            fecIniValCosTs = null;
        }
        fecIniValCosTsNull = _rs.wasNull();


        if (_rs.getDate("FEC" + "_HOR_CREACION") != null)
        {
            // A new java.sql.Date is built from the milliseconds of the driver's value, so the
            // object holds its own instance.
            fecHorCreacion = new java.sql.Date(_rs.getDate("FEC" + "_HOR_CREACION").getTime());
        } else
        {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();


        if (_rs.getDate("FEC" + "_HOR_ACT") != null)
        {
            fecHorAct = new java.sql.Date(_rs.getDate("FEC" + "_HOR_ACT").getTime());
        } else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();


        codUsuarioAct = _rs.getString("COD" + "_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();


        programaAct = _rs.getString("PROGRAMA" + "_ACT");
        programaActNull = _rs.wasNull();


        optimistLock = _rs.getLong("OPTIMIST" + "_LOCK");
        optimistLockNull = _rs.wasNull();


        if (_rs.getTimestamp("FEC" + "_FIN_VAL_COS_TS") != null)
        {
            fecFinValCosTs = _rs.getTimestamp("FEC" + "_FIN_VAL_COS_TS");
        } else
        {
            fecFinValCosTs = null;
        }
        fecFinValCosTsNull = _rs.wasNull();

        // Clearing the flags makes a freshly loaded object count as unchanged, so a following
        // update writes only columns set afterwards, plus FEC_HOR_ACT and OPTIMIST_LOCK.
        this.resetModifiedFlags();
    }

    /**
     * Returns a Vector with one new object per row, in the order set by _sort, or an empty Vector
     * when nothing matches. _where and _sort go into the SQL text as given, without the WHERE or
     * ORDER BY keywords, for example "N_COMBUSTIBLE = 3" and "FEC_INI_VAL_COS_TS DESC".
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_CEI_CEN_COS_COM ";

        // A null or whitespace-only filter or sort is left out, so search(conn, null, null) reads
        // the whole table in whatever order the database returns.
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";

        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeCeiCenCosComes = new Vector();
        CenopeCeiCenCosCom myCenopeCeiCenCosCom;

        while (ls_rs.next())
        {
            myCenopeCeiCenCosCom = new CenopeCeiCenCosCom();
            myCenopeCeiCenCosCom.loadResultSet(ls_rs);

            myCenopeCeiCenCosComes.addElement(myCenopeCeiCenCosCom);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeCeiCenCosComes;
    }

    /**
     * Returns an open cursor instead of a full Vector. The Statement created here stays open until
     * the iterator's close is called, so callers must call close when finished.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_CEI_CEN_COS_COM ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";

        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeCeiCenCosComes = new SQLIterator(ls_rs);

        return itCenopeCeiCenCosComes;
    }

    /**
     * COUNT(*) yields exactly one row even when nothing matches, so next() is called without a
     * check, and no matching rows gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_CEN_COS_COM ";

        if ((_where != null) && (_where.trim().length() > 0))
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
     * _columnName goes into SUM(...) as SQL text; in this class only the fixed names from the sum
     * wrappers are passed. A SUM row always exists, and a NULL result, from no matching rows or
     * only NULL values, reads back as 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_CEN_COS_COM ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Wraps any one-argument SQL aggregate named by _function. The result is null when no row
     * comes back or when the aggregate itself is NULL, since getObject then returns null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_CEN_COS_COM ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");

            // Numeric results that arrive as BigDecimal become Double, so a MAX of 12.50 comes
            // back as 12.5. Timestamps become java.sql.Date with the same milliseconds, and other
            // types are returned as the driver gave them.
            if (obj_result instanceof java.math.BigDecimal)
            {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp)
            {
                obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Unlike the sum helpers, the column name here comes from the caller and is placed into the
     * SQL text unchanged; the same holds for minByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Asks the default generator of isf.db.SequenceGeneratorManager for the next value of sequence
     * CENOPE_SEQ_CEI_CEN_COS_COM, passing this class's name. The value is stored through
     * setIdCenCosCom, so the key is flagged modified and not null and will be written by the next
     * insert.
     */
    public void newId(Connection _connection) throws SQLException
    {

        setIdCenCosCom(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_CEI_CEN_COS_COM", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool only for the sequence call and returns it in
     * finally, even when the call throws. The insert itself still needs a connection from the
     * caller.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try
        {
            conn = refPool.getConnection();

            newId(conn);
        } finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Reads one row ahead: ne holds whether the cursor currently sits on a row that has not been
     * returned yet.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // The constructor moves to the first row at once, so hasNext is a plain field read and
            // an empty result gives false immediately.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the row under the cursor into a new object and only then advances, so each call
         * returns a distinct object. Calling it after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (this.hasNext())
            {
                CenopeCeiCenCosCom myCenopeCeiCenCosCom = new CenopeCeiCenCosCom();

                myCenopeCeiCenCosCom.loadResultSet(rs);

                ne = rs.next();

                return myCenopeCeiCenCosCom;
            } else
            {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException
        {
            // The Statement is fetched before the ResultSet is closed, because JDBC methods on a
            // closed ResultSet throw SQLException. Closing it afterwards releases the Statement
            // created in searchIterator.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
