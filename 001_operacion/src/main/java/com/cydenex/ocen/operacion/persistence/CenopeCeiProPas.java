/*
 * Maps rows of the CENOPE_CEI_PRO_PAS table to objects holding twelve columns, each kept as a
 * value plus a null flag and a modified flag. Setters mark a column modified, and insert and
 * update build SQL that binds only modified columns plus OPTIMIST_LOCK, clearing the flags after
 * success. read, search, searchIterator and loadResultSet fill objects from rows and clear the
 * flags, so a loaded object writes back only what was changed later. update and delete match on
 * ID_PRO_PAS and the object's current OPTIMIST_LOCK, so the object must carry the lock value last
 * read or written. The static count, sum, min and max helpers append a caller-supplied WHERE
 * fragment as given.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
 * Class that maps the CENOPE_CEI_PRO_PAS table.
 */

public class CenopeCeiProPas
{

    /**
     * The column order here fixes the order of the twelve placeholders bound in insertAll; adding
     * or moving a column means changing both together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PRO_PAS(ID_PRO_PAS,ID_PRO,ORD_CAL_PRO_PAS,COD_TIP_CAL,VAL_DECOD,ID_PAR_TIP,ID_PAR,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matching OPTIMIST_LOCK as well as the key makes the delete affect zero rows when the stored
     * lock differs from the one this object holds.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PRO_PAS WHERE ID_PRO_PAS=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read, which binds the single key placeholder.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PRO_PAS WHERE ID_PRO_PAS=?";

    /// Attributes

    private long idProPas;
    /**
     * Each column has a Null flag, true until a value is set or loaded so a fresh object is
     * all-null, and a Modified flag that decides whether insert and update include the column.
     * Primitive fields hold 0 while null.
     */
    private boolean idProPasNull = true;
    private boolean idProPasModified = false;
    private long idPro;
    private boolean idProNull = true;
    private boolean idProModified = false;
    private long ordCalProPas;
    private boolean ordCalProPasNull = true;
    private boolean ordCalProPasModified = false;
    private String codTipCal;
    private boolean codTipCalNull = true;
    private boolean codTipCalModified = false;
    private String valDecod;
    private boolean valDecodNull = true;
    private boolean valDecodModified = false;
    private long idParTip;
    private boolean idParTipNull = true;
    private boolean idParTipModified = false;
    private long idPar;
    private boolean idParNull = true;
    private boolean idParModified = false;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    /**
     * Version counter compared in the WHERE of update and delete; insert sets it to 1 and update
     * advances it within 1 to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;


    /// Accessor Methods

    public long getIdProPas()
    {
        return idProPas;
    }
    /**
     * Marks the column modified and not null so the next insert or update writes this value.
     */
    public void setIdProPas( long _idProPas )
    {
        idProPas = _idProPas;
        idProPasModified = true;
        idProPasNull = false;
    }

    /**
     * The value is zeroed, but it is the null flag that makes insert and update bind SQL NULL
     * instead of 0.
     */
    public void setNullIdProPas()
    {
        idProPas = 0;
        idProPasModified = true;
        idProPasNull = true;
    }

    /**
     * Sums the column over rows matching _where; see sumByCriteria for the empty and null cases.
     */
    public static double sumIdProPas( Connection _connection, String _where )
                    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PRO_PAS");

    }


    public boolean isNullIdProPas()
    {
        return idProPasNull;
    }

    public long getIdPro()
    {
        return idPro;
    }
    public void setIdPro( long _idPro )
    {
        idPro = _idPro;
        idProModified = true;
        idProNull = false;
    }

    public void setNullIdPro()
    {
        idPro = 0;
        idProModified = true;
        idProNull = true;
    }

    public static double sumIdPro( Connection _connection, String _where )
                    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PRO");

    }


    public boolean isNullIdPro()
    {
        return idProNull;
    }

    public long getOrdCalProPas()
    {
        return ordCalProPas;
    }
    public void setOrdCalProPas( long _ordCalProPas )
    {
        ordCalProPas = _ordCalProPas;
        ordCalProPasModified = true;
        ordCalProPasNull = false;
    }

    public void setNullOrdCalProPas()
    {
        ordCalProPas = 0;
        ordCalProPasModified = true;
        ordCalProPasNull = true;
    }

    public static double sumOrdCalProPas( Connection _connection, String _where )
                    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ORD_CAL_PRO_PAS");

    }


    public boolean isNullOrdCalProPas()
    {
        return ordCalProPasNull;
    }

    /**
     * Returns "" both when the field is null and when it holds the literal text "null", so the
     * result alone cannot tell those apart from an empty string; isNullCodTipCal reports the real
     * null state.
     */
    public String getCodTipCal()
    {
        if ( codTipCal == null )
        {
            return "";
        }
        else
        {
            if ( codTipCal.equals("null") )
            {
                return "";
            }
            else
            {
                return codTipCal;
            }
        }
    }
    public void setCodTipCal( String _codTipCal )
    {
        codTipCal = _codTipCal;
        codTipCalModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullCodTipCal.
        codTipCalNull = codTipCal == null;
    }

    public void setNullCodTipCal()
    {
        codTipCal = null;
        codTipCalModified = true;
        codTipCalNull = true;
    }

    public boolean isNullCodTipCal()
    {
        return codTipCalNull;
    }

    /**
     * Same mapping as getCodTipCal: null or the text "null" both come back as "".
     */
    public String getValDecod()
    {
        if ( valDecod == null )
        {
            return "";
        }
        else
        {
            if ( valDecod.equals("null") )
            {
                return "";
            }
            else
            {
                return valDecod;
            }
        }
    }
    public void setValDecod( String _valDecod )
    {
        valDecod = _valDecod;
        valDecodModified = true;
        valDecodNull = valDecod == null;
    }

    public void setNullValDecod()
    {
        valDecod = null;
        valDecodModified = true;
        valDecodNull = true;
    }

    public boolean isNullValDecod()
    {
        return valDecodNull;
    }

    public long getIdParTip()
    {
        return idParTip;
    }
    public void setIdParTip( long _idParTip )
    {
        idParTip = _idParTip;
        idParTipModified = true;
        idParTipNull = false;
    }

    public void setNullIdParTip()
    {
        idParTip = 0;
        idParTipModified = true;
        idParTipNull = true;
    }

    public static double sumIdParTip( Connection _connection, String _where )
                    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PAR_TIP");

    }


    public boolean isNullIdParTip()
    {
        return idParTipNull;
    }

    public long getIdPar()
    {
        return idPar;
    }
    public void setIdPar( long _idPar )
    {
        idPar = _idPar;
        idParModified = true;
        idParNull = false;
    }

    public void setNullIdPar()
    {
        idPar = 0;
        idParModified = true;
        idParNull = true;
    }

    public static double sumIdPar( Connection _connection, String _where )
                    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PAR");

    }


    public boolean isNullIdPar()
    {
        return idParNull;
    }

    public  Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

    public void setFecHorCreacion( Date _fecHorCreacion )
    {
        // The stored value is whatever SQLLanguageHelper.simpleDateWithoutTime returns for the
        // argument, and the null flag is taken from that result rather than from the argument.
        fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified = true;
        fecHorCreacionNull = fecHorCreacion == null;
    }


    /**
     * Stores the date exactly as given, without the helper; copy uses this so a creation date
     * passes over unchanged.
     */
    public void setFecHorCreacionExtended( Date _fecHorCreacion )
    {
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

    public  Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Stores the date as given; insert and update call this with the current time when the caller
     * has not touched the column.
     */
    public void setFecHorAct( Date _fecHorAct )
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }


    public void setFecHorActExtended( Date _fecHorAct )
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

    /**
     * Same mapping as getCodTipCal: null or the text "null" both come back as "".
     */
    public String getCodUsuarioAct()
    {
        if ( codUsuarioAct == null )
        {
            return "";
        }
        else
        {
            if ( codUsuarioAct.equals("null") )
            {
                return "";
            }
            else
            {
                return codUsuarioAct;
            }
        }
    }
    public void setCodUsuarioAct( String _codUsuarioAct )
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

    /**
     * Same mapping as getCodTipCal: null or the text "null" both come back as "".
     */
    public String getProgramaAct()
    {
        if ( programaAct == null )
        {
            return "";
        }
        else
        {
            if ( programaAct.equals("null") )
            {
                return "";
            }
            else
            {
                return programaAct;
            }
        }
    }
    public void setProgramaAct( String _programaAct )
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
        return optimistLock;
    }
    /**
     * The value set here is what update and delete compare against the stored OPTIMIST_LOCK, so it
     * normally comes from loadResultSet, insert or update.
     */
    public void setOptimistLock( long _optimistLock )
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

    public static double sumOptimistLock( Connection _connection, String _where )
                    throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");

    }


    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


    /// Other functions
    public CenopeCeiProPas copy(){
        // Builds the copy by replaying setters, so every column of the new object is marked
        // modified whatever the source's flags were, and an insert of the copy writes all columns.
        // String columns go through their getters, so a non-null value equal to "null" becomes ""
        // in the copy. Date getters return the field itself, so both objects hold the same Date
        // instances.
        CenopeCeiProPas newObj = new CenopeCeiProPas();
        if(idProPasNull)
        {
            newObj.setNullIdProPas();
        }
        else
        {
            newObj.setIdProPas(this.getIdProPas());
        }
        if(idProNull)
        {
            newObj.setNullIdPro();
        }
        else
        {
            newObj.setIdPro(this.getIdPro());
        }
        if(ordCalProPasNull)
        {
            newObj.setNullOrdCalProPas();
        }
        else
        {
            newObj.setOrdCalProPas(this.getOrdCalProPas());
        }
        if(codTipCalNull)
        {
            newObj.setNullCodTipCal();
        }
        else
        {
            newObj.setCodTipCal(this.getCodTipCal());
        }
        if(valDecodNull)
        {
            newObj.setNullValDecod();
        }
        else
        {
            newObj.setValDecod(this.getValDecod());
        }
        if(idParTipNull)
        {
            newObj.setNullIdParTip();
        }
        else
        {
            newObj.setIdParTip(this.getIdParTip());
        }
        if(idParNull)
        {
            newObj.setNullIdPar();
        }
        else
        {
            newObj.setIdPar(this.getIdPar());
        }
        if(fecHorCreacionNull)
        {
            newObj.setNullFecHorCreacion();
        }
        else
        {
            // The Extended setter keeps the stored value as it is instead of passing it through
            // the date helper a second time.
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }
        if(fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorAct(this.getFecHorAct());
        }
        if(codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if(programaActNull)
        {
            newObj.setNullProgramaAct();
        }
        else
        {
            newObj.setProgramaAct(this.getProgramaAct());
        }
        if(optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        return newObj;
    }


    /**
     * Called after a successful insert, update or load so that a following update writes only
     * columns changed afterwards.
     */
    protected void resetModifiedFlags()
    {
        idProPasModified = false;
        idProModified = false;
        ordCalProPasModified = false;
        codTipCalModified = false;
        valDecodModified = false;
        idParTipModified = false;
        idParModified = false;
        fecHorCreacionModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        programaActModified = false;
        optimistLockModified = false;
    }
    /**
     * Used after delete so that calling insert on the same object again writes every column.
     */
    protected void setModifiedFlags()
    {
        idProPasModified = true;
        idProModified = true;
        ordCalProPasModified = true;
        codTipCalModified = true;
        valDecodModified = true;
        idParTipModified = true;
        idParModified = true;
        fecHorCreacionModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        programaActModified = true;
        optimistLockModified = true;
    }

    /**
     * Builds the column list and the placeholder list side by side from the modified flags, always
     * ending with OPTIMIST_LOCK. Example: a new object after setIdProPas(5) and setIdPro(7) gets
     * FEC_HOR_ACT stamped, yields columns ID_PRO_PAS, ID_PRO, FEC_HOR_ACT, OPTIMIST_LOCK with four
     * placeholders, and binds 5, 7, the timestamp and 1. Columns left out of the list take
     * whatever the database supplies for them.
     */
    public boolean insert( java.sql.Connection _connection )
                    throws SQLException
    {
        StringBuffer strColumns = new StringBuffer( 110 + 60);
        StringBuffer strValues = new StringBuffer( 24 + 12 );
        // A space before the first item and a comma before each later one, so neither list needs
        // trimming.
        char cFirstTime = ' ';

        // The update stamp is added only when the caller has not touched the column; after
        // setNullFecHorAct the column is modified and null, so NULL is written instead of the
        // current time.
        if (!fecHorActModified)
        {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (idProPasModified)
        {
            strColumns.append(cFirstTime);
            // Column names are double-quoted here, while update writes them unquoted.
            strColumns.append('\"');
            strColumns.append( "ID_PRO_PAS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idProModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "ID_PRO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (ordCalProPasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "ORD_CAL_PRO_PAS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipCalModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "COD_TIP_CAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (valDecodModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "VAL_DECOD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idParTipModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "ID_PAR_TIP");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idParModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "ID_PAR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The lock column is appended unconditionally, so the column list is never empty even when
        // no other flag is set.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append( "OPTIMIST_LOCK" );
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';


       	StringBuffer strSentence = new StringBuffer( 42 + strColumns.length()
                                                     + strValues.length() );
        strSentence.append("INSERT INTO CENOPE_CEI_PRO_PAS(");
        strSentence.append( strColumns );
        strSentence.append(") VALUES (");
        strSentence.append( strValues );
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            
            // Binding must follow exactly the same order and conditions as the appends above,
            // since iIndex advances once per placeholder written.
            if (idProPasModified)
            {
                if (idProPasNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idProPas);
                }
                iIndex++;
            }
            if (idProModified)
            {
                if (idProNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idPro);
                }
                iIndex++;
            }
            if (ordCalProPasModified)
            {
                if (ordCalProPasNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, ordCalProPas);
                }
                iIndex++;
            }
            if (codTipCalModified)
            {
                if (codTipCalNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codTipCal);
                }
                iIndex++;
            }
            if (valDecodModified)
            {
                if (valDecodNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, valDecod);
                }
                iIndex++;
            }
            if (idParTipModified)
            {
                if (idParTipNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idParTip);
                }
                iIndex++;
            }
            if (idParModified)
            {
                if (idParNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idPar);
                }
                iIndex++;
            }
            if (fecHorCreacionModified)
            {
                if (fecHorCreacionNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    // Converting to Timestamp sends the full time of day held in the Date, while
                    // the null case is typed as DATE.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (programaActModified)
            {
                if (programaActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, programaAct);
                }
                iIndex++;
            }

            // The lock placeholder is always the last one and always gets 1; the field is set to 1
            // before the statement runs, so it holds 1 even if executeUpdate throws.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();

        }
        finally
        {
            if ( ps != null )
            {
                ps.close();
            }
        }

        // Flags are cleared only when the statement succeeded; after an exception they remain, so
        // a retry writes the same columns.
        resetModifiedFlags();
        return true;
    }
  
    /**
     * Writes all twelve columns regardless of the modified flags, using only the null flags to
     * choose NULL; unlike insert it does not stamp FEC_HOR_ACT, and it forces the lock to 1.
     */
    public boolean insertAll( java.sql.Connection _connection )
                    throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
            if (idProPasNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idProPas);
            }
            iIndex++;
            if (idProNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idPro);
            }
            iIndex++;
            if (ordCalProPasNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, ordCalProPas);
            }
            iIndex++;
            if (codTipCalNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codTipCal);
            }
            iIndex++;
            if (valDecodNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, valDecod);
            }
            iIndex++;
            if (idParTipNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idParTip);
            }
            iIndex++;
            if (idParNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idPar);
            }
            iIndex++;
            if (fecHorCreacionNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
            if (fecHorActNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (programaActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();

        }
        finally
        {
            if ( ps != null )
            {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Builds a SET list from the modified flags, always sets OPTIMIST_LOCK to the next value, and
     * matches the row on ID_PRO_PAS and the current lock. A match of zero rows raises
     * GcgcCorruptedRegisterException and leaves the object's lock and flags as they were.
     */
    public boolean update( java.sql.Connection _connection )
                    throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer( 110 + 84);
        char cFirstTime = ' ';
        // Only data columns set this, so the lock assignment appended after them does not count
        // toward running the statement.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (!fecHorActModified)
        {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (idProPasModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "ID_PRO_PAS");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idProModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "ID_PRO");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ordCalProPasModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "ORD_CAL_PRO_PAS");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipCalModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "COD_TIP_CAL");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (valDecodModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "VAL_DECOD");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idParTipModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "ID_PAR_TIP");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idParModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "ID_PAR");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorCreacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "FEC_HOR_CREACION");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "FEC_HOR_ACT");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "COD_USUARIO_ACT");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (programaActModified)
        {
            strSet.append(cFirstTime);
            strSet.append( "PROGRAMA_ACT");
            strSet.append( "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Appended after the loop using whatever separator is current, so it follows the last
        // modified column with a comma.
        strSet.append(cFirstTime);
        strSet.append( "OPTIMIST_LOCK");
        strSet.append( "=?");

        // The statement is built and run only when at least one column other than OPTIMIST_LOCK is
        // in the SET list; otherwise true is returned with nothing written.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(69 + strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_PRO_PAS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PRO_PAS=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                // The placeholders are bound in SET-list order, followed by the three trailing
                // ones for the next lock, the key and the current lock.
                psUpdate = _connection.prepareStatement(strSentence.toString());
                
                if (idProPasModified)
                {
                    if (idProPasNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idProPas);
                    }
                    iIndex++;
                }
                if (idProModified)
                {
                    if (idProNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idPro);
                    }
                    iIndex++;
                }
                if (ordCalProPasModified)
                {
                    if (ordCalProPasNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, ordCalProPas);
                    }
                    iIndex++;
                }
                if (codTipCalModified)
                {
                    if (codTipCalNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codTipCal);
                    }
                    iIndex++;
                }
                if (valDecodModified)
                {
                    if (valDecodNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, valDecod);
                    }
                    iIndex++;
                }
                if (idParTipModified)
                {
                    if (idParTipNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idParTip);
                    }
                    iIndex++;
                }
                if (idParModified)
                {
                    if (idParNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idPar);
                    }
                    iIndex++;
                }
                if (fecHorCreacionModified)
                {
                    if (fecHorCreacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                if (fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (programaActModified)
                {
                    if (programaActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, programaAct);
                    }
                    iIndex++;
                }

                // The lock cycles within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything
                // above it wraps to 1.
                if ( optimistLock < 99 )
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                // The trailing binds must follow the statement text: new lock for the SET, then
                // the key and the old lock for the WHERE.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key bound in the WHERE is the current idProPas field value.
                psUpdate.setLong(iIndex,idProPas);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means no row has this key with this lock, for example because it was
                // deleted or updated through another object since it was read.
                if (psUpdate.executeUpdate()==0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PRO_PAS");
                }

            }
            finally
            {
                if ( psUpdate != null )
                {
                    psUpdate.close();
                }
            }

            // The new lock is adopted only after a successful update, so the next update or delete
            // compares against the value just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
  
    /**
     * Deletes the row matching the key and the lock this object holds, raising
     * GcgcCorruptedRegisterException when no row matches.
     */
    public boolean delete( java.sql.Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
    {

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idProPas);
            iIndex++;

            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate()==0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PRO_PAS");
            }

        }
        finally
        {
            if ( ps != null )
            {
                ps.close();
            }
        }

        // The object stays usable with every column marked modified, so a later insert recreates
        // the row with all its columns.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the key, or null when no row matches. Closing the statement also
     * closes its result set under JDBC.
     */
    public static CenopeCeiProPas read( java.sql.Connection _connection,
                                        long _idProPas )
                    throws SQLException
    {
        CenopeCeiProPas refCenopeCeiProPas = new CenopeCeiProPas();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idProPas);
	    iIndex++;
        rs = ps.executeQuery();
        if ( rs.next() )
        {
            refCenopeCeiProPas.loadResultSet(rs);
        }
        else
        {
            refCenopeCeiProPas = null;
        }

        ps.close();
        return refCenopeCeiProPas;
    }

    /**
     * Reads the row the cursor is already on, by column name, without moving the cursor, so the
     * caller must have called next first. Each wasNull call refers to the read just before it and
     * sets that column's null flag.
     */
    public void loadResultSet( ResultSet _rs)
                    throws SQLException
    {
        idProPas = _rs.getLong("ID_PRO_PAS");
        idProPasNull = _rs.wasNull();
        idPro = _rs.getLong("ID_PRO");
        idProNull = _rs.wasNull();
        ordCalProPas = _rs.getLong("ORD_CAL_PRO_PAS");
        ordCalProPasNull = _rs.wasNull();
        codTipCal = _rs.getString("COD_TIP_CAL");
        codTipCalNull = _rs.wasNull();
        valDecod = _rs.getString("VAL_DECOD");
        valDecodNull = _rs.wasNull();
        idParTip = _rs.getLong("ID_PAR_TIP");
        idParTipNull = _rs.wasNull();
        idPar = _rs.getLong("ID_PAR");
        idParNull = _rs.wasNull();
        // The column is read once for the null test and again for the value; wasNull below
        // reflects the later read. The value is wrapped in a new java.sql.Date holding the same
        // milliseconds.
        if (_rs.getDate("FEC_HOR_CREACION")!=null)
        {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }
        else
        {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT")!=null)
        {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        // Loaded values count as unchanged, so an update right after loading writes only columns
        // set afterwards.
        resetModifiedFlags();
    }

    /**
     * The where and sort strings go into the SQL text as given after WHERE and ORDER BY, and a
     * null or blank string drops its clause. Example: where "ID_PRO=7" and sort "ORD_CAL_PRO_PAS"
     * give SELECT * FROM CENOPE_CEI_PRO_PAS WHERE ID_PRO=7 ORDER BY ORD_CAL_PRO_PAS. Every
     * matching row is loaded into the returned Vector at once.
     */
    public static Vector search( Connection _connection, String _where, String _sort )
                    throws SQLException
    {
        String query = "SELECT * FROM CENOPE_CEI_PRO_PAS ";
        if ( _where!=null && _where.trim().length() > 0 )
        {
           query += "WHERE " + _where + " ";
        }
        if ( _sort!=null && _sort.trim().length() > 0 )
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeCeiProPases = new Vector();
        while(ls_rs.next())
        {
            CenopeCeiProPas myCenopeCeiProPas = new CenopeCeiProPas();
            myCenopeCeiProPas.loadResultSet(ls_rs);
            myCenopeCeiProPases.addElement( myCenopeCeiProPas );
        }
        ls_rs.close();
        myStatement.close();

        return myCenopeCeiProPases;
    }

    /**
     * Builds the same query as search but leaves the statement and result set open inside the
     * iterator; the caller must call close on it, which closes both.
     */
    public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort )
                    throws SQLException
    {
        String query = "SELECT * FROM CENOPE_CEI_PRO_PAS ";
        if ( _where!=null && _where.trim().length() > 0 )
        {
           query += "WHERE " + _where + " ";
        }
        if ( _sort!=null && _sort.trim().length() > 0 )
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeCeiProPases = new SQLIterator( ls_rs );
        return itCenopeCeiProPases;
    }

    /**
     * The where string is appended as given; COUNT(*) returns one row even when nothing matches,
     * so the cursor is read without testing next.
     */
    public static long countByCriteria( Connection _connection, String _where )
    									throws SQLException 
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PRO_PAS ";
        if ( _where!=null && _where.trim().length() > 0 ) 
        {
           query += "WHERE " + _where + " ";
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
     * The column name and where string are concatenated into the SQL. SUM over no rows yields SQL
     * NULL, which getDouble returns as 0, so an empty match gives 0.0.
     */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName )
                    throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PRO_PAS ";

        if ( _where!=null && _where.trim().length() > 0 )
        {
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
     * Applies the named aggregate to the column over matching rows. BigDecimal results become
     * Double and Timestamp results become java.sql.Date with the same milliseconds; other types
     * come back as the driver returns them, and null is returned for no row or a SQL NULL.
     */
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function )
                    throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PRO_PAS ";

        if ( _where!=null && _where.trim().length() > 0 ) 
        {
           query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if ( ls_rs.next() )
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if ( obj_result instanceof BigDecimal )
            {
                obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
            }
            else if ( obj_result instanceof Timestamp )
            {
                obj_result = new Date( ((Timestamp)obj_result).getTime() );
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Results follow functionByCriteria's conversions, so numeric columns may come back as Double
     * and timestamps as Date.
     */
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName )
                    throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MAX" );
    }

    /**
     * Results follow functionByCriteria's conversions, so numeric columns may come back as Double
     * and timestamps as Date.
     */
    public static Object minByCriteria( Connection _connection, String _where, String _columnName )
                    throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MIN" );
    }

    //
    // SequenceGenerator use
    //
    public void newId(Connection _connection) throws SQLException
    {
        // Takes the next value of the CENOPE_SEQ_CEI_PRO_PAS sequence from the default generator,
        // passing the class name, and stores it through setIdProPas, so the key is marked modified
        // and written by the next insert.
        setIdProPas(SequenceGeneratorManager.getInstance().
            getDefaultGenerator().getSequence("CENOPE_SEQ_CEI_PRO_PAS",
                                               this.getClass().getName(),
                                               _connection));
    }
    
    /**
     * Borrows a connection from the shared pool for the sequence call and hands it back in
     * finally, even when obtaining the value throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if ( conn != null )
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Reads one row ahead: ne tells whether the cursor currently sits on a row that next has not
     * yet returned.
     */
    protected static class SQLIterator
        implements ISQLIterator
    {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
            rs = _rs;
            // Moving to the first row here lets hasNext just read the field, and an empty result
            // gives false from the start.
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
            throws SQLException
        {
            return ne;
        }

        public Object next()
            throws SQLException
        {
            if ( hasNext() )
            {
                CenopeCeiProPas myCenopeCeiProPas =
                    new CenopeCeiProPas();
                myCenopeCeiProPas.loadResultSet(rs);
                // The row is loaded before the cursor advances, so ne then describes the following
                // row.
                ne = rs.next();
                return myCenopeCeiProPas;
            } else
            {
                // Raised when next is called after the last row has been returned.
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close()
            throws SQLException
        {
            // The statement is fetched before the result set is closed, since it is obtained
            // through the result set.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

} // End class
