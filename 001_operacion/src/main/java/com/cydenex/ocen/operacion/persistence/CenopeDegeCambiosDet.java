/*
 * Maps one row of CENOPE_DEGE_CAMBIOS_DET onto an object and runs its insert, update, delete and
 * query statements over JDBC. Each of the eight columns owns one bit in two byte masks: one bit
 * records that the value is null, the other records that a setter touched it since the last load
 * or write. insert and update build their column lists and bind values from the modified bits,
 * while insertAll writes every column from the null bits alone. OPTIMIST_LOCK is a version
 * counter: insert writes 1, update advances it, and both update and delete require the stored
 * value to match. Static methods search, count and aggregate rows with caller-supplied WHERE and
 * ORDER BY text, and newId fills the key from a named sequence before an insert.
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
import java.sql.Types;
import java.util.Vector;

/**
 * This class is a persistence object class (POJO) which represents the direct mapping of the table CENOPE_DEGE_CAMBIOS_DET.
 */
public class CenopeDegeCambiosDet
{
    /**
     * Fixed statement for insertAll; its eight placeholders are bound in exactly this column
     * order, so the bind code in insertAll must follow it, with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_CAMBIOS_DET(ID_DEGE_CAMBIOS_DET,COD_USUARIO_ACT,FEC_HOR_ACT,ID_DEGE_DESCARGO,ID_DEGE_DETALLE,POT_DISPONIBLE,FEC_HOR_CAMBIO_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the version counter match, so a row changed since it was
     * read is left in place and the delete reports zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_CAMBIOS_DET WHERE ID_DEGE_CAMBIOS_DET=? AND OPTIMIST_LOCK=?";
    /**
     * Key lookup used by read; SELECT * lets loadResultSet fetch every column by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_CAMBIOS_DET WHERE ID_DEGE_CAMBIOS_DET=?";

    /**
     * Primary key; read looks rows up by it, and update and delete place it in their WHERE clause.
     */
    private long idDegeCambiosDet;
    private String codUsuarioAct;
    private Date fecHorAct;
    /**
     * Version counter written as 1 by insert and insertAll, advanced by update and compared in the
     * WHERE of update and delete.
     */
    private long optimistLock;
    private long idDegeDescargo;
    private long idDegeDetalle;
    private double potDisponible;
    private java.sql.Timestamp fecHorCambioTs;

    // Flags represent the state of the attribute.
    // Null flags: Flag is ON in case the attribute value is null.
    // If it's OFF, that doesn't say anything about the attribute value.
    // Modified flags: Flag is ON in case the attribute has been modified.
    private byte __flagsNul = -1;
    /**
     * Bit layout shared by both masks: 0x1 ID_DEGE_CAMBIOS_DET, 0x2 COD_USUARIO_ACT, 0x4
     * FEC_HOR_ACT, 0x8 OPTIMIST_LOCK, 0x10 ID_DEGE_DESCARGO, 0x20 ID_DEGE_DETALLE, 0x40
     * POT_DISPONIBLE, 0x80 FEC_HOR_CAMBIO_TS. The null mask starts at -1, all eight bits set, so a
     * new instance reads as all null; this mask starts at 0, so insert and update write nothing
     * optional until a setter runs.
     */
    private byte __flagsMod = 0;

    /**
     * Attribute getter: IdDegeCambiosDet
     * @return long
     */
    public long getIdDegeCambiosDet() { return idDegeCambiosDet; }

    /**
     * Attribute setter: IdDegeCambiosDet
     * @param _idDegeCambiosDet long
     */
    public void setIdDegeCambiosDet(long _idDegeCambiosDet)
    {
        this.idDegeCambiosDet = _idDegeCambiosDet;
        // The compound assignment narrows the long back to byte, so only the low eight bits count;
        // clearing with 0xfe keeps every other null bit, e.g. -1 (0xFF) becomes 0xFE.
        this.__flagsMod |= 0x1L;
        this.__flagsNul &= 0xfe;
    }

    /**
     * Attribute setter to null.
     * Marks the column ID_DEGE_CAMBIOS_DET as null and modified.
     */
    public void setNullIdDegeCambiosDet()
    {
        // A primitive cannot hold null, so the field is zeroed and only the null bit tells insert
        // and update to bind SQL NULL.
        this.idDegeCambiosDet = 0;
        this.__flagsMod |= 0x1L;
        this.__flagsNul |= 0x1L;
    }

    /**
     * <code>sumIdDegeCambiosDet</code>
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumIdDegeCambiosDet(Connection _connection,String _where)throws SQLException
    {
        // Delegates with a fixed column name; the _where text reaches the SQL unchanged through
        // sumByCriteria.
        return sumByCriteria(_connection,_where,"ID_DEGE_CAMBIOS_DET");
    }

    /**
    * Check if ID_DEGE_CAMBIOS_DET is null.
    * @return boolean
    */
    public boolean isNullIdDegeCambiosDet()
    {
    	// Tests only the null bit; the field itself reads 0 both when the column is null and when
    	// it is truly zero.
    	return (this.__flagsNul & 0x1L) != 0 ? true : false;
    }

    /**
     * Attribute getter: CodUsuarioAct
     * @return String
     */
    public String getCodUsuarioAct()
    {
        // Callers never get null here: a null field and the literal text "null" both come back as
        // an empty string, while insert and update bind the raw field instead.
        if(this.codUsuarioAct == null){
            return "";
        }
        // parche para que no se vayan los null cuando se lee un registro
        if(this.codUsuarioAct.equals("null")){
            return "";
        }
        else{
            return this.codUsuarioAct;
        }
    }

    /**
     * Attribute setter: CodUsuarioAct
     * @param _codUsuarioAct String
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= 0x2L;
        // The null bit follows the argument, so passing null has the same effect as
        // setNullCodUsuarioAct; the inner compound assignment already updates the mask and the
        // outer assignment stores that same value again.
        this.__flagsNul = (codUsuarioAct == null ? this.__flagsNul |= 0x2: (this.__flagsNul &= 0xfd));
    }

    /**
     * Attribute setter to null.
     * Marks the column COD_USUARIO_ACT as null and modified.
     */
    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        this.__flagsMod |= 0x2L;
        this.__flagsNul |= 0x2L;
    }

    /**
    * Check if COD_USUARIO_ACT is null.
    * @return boolean
    */
    public boolean isNullCodUsuarioAct()
    {
    return (this.__flagsNul & 0x2L) != 0 ? true : false;
    }

    /**
     * Attribute getter: FecHorAct
     * @return Date
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Attribute setter: FecHorAct
     * @param _fecHorAct Date
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        // Stores what SQLLanguageHelper.simpleDateWithoutTime returns rather than the argument,
        // and the null bit on the following line is taken from that stored result.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod |= 0x4L;
        this.__flagsNul = (fecHorAct == null ? this.__flagsNul |= 0x4: (this.__flagsNul &= 0xfb));
    }

    /**
     * Attribute setter: FecHorAct with time
     * @param _fecHorAct Date
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        // Keeps the argument as given; copy uses this variant so a copied date is not passed
        // through the helper a second time.
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= 0x4L;
        this.__flagsNul = (fecHorAct == null ? this.__flagsNul |= 0x4: (this.__flagsNul &= 0xfb));
    }


    /**
     * Attribute setter to null.
     * Marks the column FEC_HOR_ACT as null and modified.
     */
    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.__flagsMod |= 0x4L;
        this.__flagsNul |= 0x4L;
    }

    /**
    * Check if FEC_HOR_ACT is null.
    * @return boolean
    */
    public boolean isNullFecHorAct()
    {
    return (this.__flagsNul & 0x4L) != 0 ? true : false;
    }

    /**
     * Attribute getter: OptimistLock
     * @return long
     */
    public long getOptimistLock() { return optimistLock; }

    /**
     * Attribute setter: OptimistLock
     * @param _optimistLock long
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        // Marks bit 0x8, but insert, insertAll and update never consult that modified bit; they
        // work out the counter they store themselves.
        this.__flagsMod |= 0x8L;
        this.__flagsNul &= 0xf7;
    }

    /**
     * Attribute setter to null.
     * Marks the column OPTIMIST_LOCK as null and modified.
     */
    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.__flagsMod |= 0x8L;
        this.__flagsNul |= 0x8L;
    }

    /**
     * <code>sumOptimistLock</code>
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection _connection,String _where)throws SQLException
    {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    /**
    * Check if OPTIMIST_LOCK is null.
    * @return boolean
    */
    public boolean isNullOptimistLock()
    {
    	return (this.__flagsNul & 0x8L) != 0 ? true : false;
    }

    /**
     * Attribute getter: IdDegeDescargo
     * @return long
     */
    public long getIdDegeDescargo() { return idDegeDescargo; }

    /**
     * Attribute setter: IdDegeDescargo
     * @param _idDegeDescargo long
     */
    public void setIdDegeDescargo(long _idDegeDescargo)
    {
        this.idDegeDescargo = _idDegeDescargo;
        this.__flagsMod |= 0x10L;
        this.__flagsNul &= 0xef;
    }

    /**
     * Attribute setter to null.
     * Marks the column ID_DEGE_DESCARGO as null and modified.
     */
    public void setNullIdDegeDescargo()
    {
        this.idDegeDescargo = 0;
        this.__flagsMod |= 0x10L;
        this.__flagsNul |= 0x10L;
    }

    /**
     * <code>sumIdDegeDescargo</code>
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumIdDegeDescargo(Connection _connection,String _where)throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_DEGE_DESCARGO");
    }

    /**
    * Check if ID_DEGE_DESCARGO is null.
    * @return boolean
    */
    public boolean isNullIdDegeDescargo()
    {
    	return (this.__flagsNul & 0x10L) != 0 ? true : false;
    }

    /**
     * Attribute getter: IdDegeDetalle
     * @return long
     */
    public long getIdDegeDetalle() { return idDegeDetalle; }

    /**
     * Attribute setter: IdDegeDetalle
     * @param _idDegeDetalle long
     */
    public void setIdDegeDetalle(long _idDegeDetalle)
    {
        this.idDegeDetalle = _idDegeDetalle;
        this.__flagsMod |= 0x20L;
        this.__flagsNul &= 0xdf;
    }

    /**
     * Attribute setter to null.
     * Marks the column ID_DEGE_DETALLE as null and modified.
     */
    public void setNullIdDegeDetalle()
    {
        this.idDegeDetalle = 0;
        this.__flagsMod |= 0x20L;
        this.__flagsNul |= 0x20L;
    }

    /**
     * <code>sumIdDegeDetalle</code>
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumIdDegeDetalle(Connection _connection,String _where)throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_DEGE_DETALLE");
    }

    /**
    * Check if ID_DEGE_DETALLE is null.
    * @return boolean
    */
    public boolean isNullIdDegeDetalle()
    {
    	return (this.__flagsNul & 0x20L) != 0 ? true : false;
    }

    /**
     * Attribute getter: PotDisponible
     * @return double
     */
    public double getPotDisponible() { return potDisponible; }

    /**
     * Attribute setter: PotDisponible
     * @param _potDisponible double
     */
    public void setPotDisponible(double _potDisponible)
    {
        this.potDisponible = _potDisponible;
        this.__flagsMod |= 0x40L;
        this.__flagsNul &= 0xbf;
    }

    /**
     * Attribute setter to null.
     * Marks the column POT_DISPONIBLE as null and modified.
     */
    public void setNullPotDisponible()
    {
        this.potDisponible = 0;
        this.__flagsMod |= 0x40L;
        this.__flagsNul |= 0x40L;
    }

    /**
     * <code>sumPotDisponible</code>
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumPotDisponible(Connection _connection,String _where)throws SQLException
    {
        return sumByCriteria(_connection,_where,"POT_DISPONIBLE");
    }

    /**
    * Check if POT_DISPONIBLE is null.
    * @return boolean
    */
    public boolean isNullPotDisponible()
    {
    	return (this.__flagsNul & 0x40L) != 0 ? true : false;
    }

    /**
     * Attribute getter: FecHorCambioTs
     * @return java.sql.Timestamp
     */
    public java.sql.Timestamp getFecHorCambioTs()
    {
        return fecHorCambioTs;
    }

    /**
     * Attribute setter: FecHorCambioTs
     * @param _fecHorCambioTs java.sql.Timestamp
     */
    public void setFecHorCambioTs(java.sql.Timestamp _fecHorCambioTs)
    {
        this.fecHorCambioTs = _fecHorCambioTs;
        this.__flagsMod |= 0x80L;
        // Same pattern as the other object setters: a null argument sets bit 0x80 in the null
        // mask, any other value clears it.
        this.__flagsNul = (fecHorCambioTs == null ? this.__flagsNul |= 0x80: (this.__flagsNul &= 0x7f));
    }

    /**
     * Attribute setter to null.
     * Marks the column FEC_HOR_CAMBIO_TS as null and modified.
     */
    public void setNullFecHorCambioTs()
    {
        this.fecHorCambioTs = null;
        this.__flagsMod |= 0x80L;
        this.__flagsNul |= 0x80L;
    }

    /**
    * Check if FEC_HOR_CAMBIO_TS is null.
    * @return boolean
    */
    public boolean isNullFecHorCambioTs()
    {
    	return (this.__flagsNul & 0x80L) != 0 ? true : false;
    }

	/**
	 * Copy method. Makes a copy, a new instance, from this.
	 * @return A copy instance of this object.
	 */
	public CenopeDegeCambiosDet copy()
	{
		// Every column goes through a setter, so the copy gets the same null bits but all eight
		// modified bits set whatever the source's modified state; inserting the copy therefore
		// writes every column.
		CenopeDegeCambiosDet newObj = new CenopeDegeCambiosDet();
		if((this.__flagsNul & 0x1L) != 0){
		newObj.setNullIdDegeCambiosDet();
		}else{
		newObj.setIdDegeCambiosDet(getIdDegeCambiosDet());
		}
		if((this.__flagsNul & 0x2L) != 0){
		newObj.setNullCodUsuarioAct();
		}else{
		// getCodUsuarioAct turns the literal text "null" into an empty string, so that value is
		// not copied verbatim.
		newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if((this.__flagsNul & 0x4L) != 0){
		newObj.setNullFecHorAct();
		}else{
		// The extended setter keeps the stored date exactly as the source holds it.
		newObj.setFecHorActExtended(getFecHorAct());
		}
		if((this.__flagsNul & 0x8L) != 0){
		newObj.setNullOptimistLock();
		}else{
		newObj.setOptimistLock(getOptimistLock());
		}
		if((this.__flagsNul & 0x10L) != 0){
		newObj.setNullIdDegeDescargo();
		}else{
		newObj.setIdDegeDescargo(getIdDegeDescargo());
		}
		if((this.__flagsNul & 0x20L) != 0){
		newObj.setNullIdDegeDetalle();
		}else{
		newObj.setIdDegeDetalle(getIdDegeDetalle());
		}
		if((this.__flagsNul & 0x40L) != 0){
		newObj.setNullPotDisponible();
		}else{
		newObj.setPotDisponible(getPotDisponible());
		}
		if((this.__flagsNul & 0x80L) != 0){
		newObj.setNullFecHorCambioTs();
		}else{
		newObj.setFecHorCambioTs(getFecHorCambioTs());
		}
		return newObj;
	}

    /**
     * Remove Modified Flags
     */
    protected void resetModifiedFlags()
    {
        // Clearing the eight bits one by one leaves the mask at 0; this runs after successful
        // writes and after loading, so the object then counts as unchanged.
        this.__flagsMod &= 0xfe;
        this.__flagsMod &= 0xfd;
        this.__flagsMod &= 0xfb;
        this.__flagsMod &= 0xf7;
        this.__flagsMod &= 0xef;
        this.__flagsMod &= 0xdf;
        this.__flagsMod &= 0xbf;
        this.__flagsMod &= 0x7f;
     }

    protected void setModifiedFlags()
    {
        // Marks every column modified, the byte ending as 0xFF, i.e. -1; delete calls this so that
        // a later insert writes all columns again.
        this.__flagsMod |= 0x1L;
        this.__flagsMod |= 0x2L;
        this.__flagsMod |= 0x4L;
        this.__flagsMod |= 0x8L;
        this.__flagsMod |= 0x10L;
        this.__flagsMod |= 0x20L;
        this.__flagsMod |= 0x40L;
        this.__flagsMod |= 0x80L;
    }


    /**
     * Sql insert
     *
     * @param _connection
     * @return boolean
     * @throws SQLException
     */
    public boolean insert(Connection _connection)
        throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(9*16);
        StringBuffer strValues = new StringBuffer(24);
        // cFirstTime is a space before the first entry and a comma afterwards, so the lists come
        // out as ' "A","B"' with no trailing separator.
        char cFirstTime = ' ';

        // A column appears only when its modified bit is set, always in this fixed bit order; the
        // bind block below tests the same bits in the same order so each ? gets the matching
        // value.
        if((this.__flagsMod & 0x1L)!=0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_CAMBIOS_DET");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((this.__flagsMod & 0x2L)!=0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((this.__flagsMod & 0x4L)!=0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((this.__flagsMod & 0x10L)!=0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_DESCARGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((this.__flagsMod & 0x20L)!=0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_DETALLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((this.__flagsMod & 0x40L)!=0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_DISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((this.__flagsMod & 0x80L)!=0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CAMBIO_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK always goes, modified or not
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // Worked example: with only 0x1 and 0x40 modified, the text is INSERT INTO
        // CENOPE_DEGE_CAMBIOS_DET( "ID_DEGE_CAMBIOS_DET","POT_DISPONIBLE","OPTIMIST_LOCK") VALUES
        // ( ?,?,?) and the binds are the id, potDisponible and 1. With no bits set, the row gets
        // only OPTIMIST_LOCK.
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEGE_CAMBIOS_DET(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // iIndex counts bound placeholders and advances only for the columns that were appended
        // above.
        int iIndex = 1;
        try
        {
            // The SQL text changes with the set of modified columns, so it is prepared again on
            // every call.
            ps = _connection.prepareStatement(strSentence.toString());
            if((this.__flagsMod & 0x1L) != 0){
                if((this.__flagsNul & 0x1L) != 0){
                    // The null bit takes priority over the field, so a zeroed primitive that was
                    // marked null is written as SQL NULL.
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else{
                    ps.setLong(iIndex,this.idDegeCambiosDet);
                }
                 iIndex++;
            }
            if((this.__flagsMod & 0x2L) != 0){
                if((this.__flagsNul & 0x2L) != 0){
                    ps.setNull(iIndex,Types.VARCHAR);
                }
                else{
                    ps.setString(iIndex,this.codUsuarioAct);
                }
                 iIndex++;
            }
            if((this.__flagsMod & 0x4L) != 0){
                if((this.__flagsNul & 0x4L) != 0){
                    ps.setNull(iIndex,Types.DATE);
                }
                else{
                    // Builds a Timestamp from the date's epoch milliseconds, so whatever time of
                    // day the stored Date carries is sent along.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                 iIndex++;
            }
            if((this.__flagsMod & 0x10L) != 0){
                if((this.__flagsNul & 0x10L) != 0){
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else{
                    ps.setLong(iIndex,this.idDegeDescargo);
                }
                 iIndex++;
            }
            if((this.__flagsMod & 0x20L) != 0){
                if((this.__flagsNul & 0x20L) != 0){
                    ps.setNull(iIndex,Types.NUMERIC);
                }
                else{
                    ps.setLong(iIndex,this.idDegeDetalle);
                }
                 iIndex++;
            }
            if((this.__flagsMod & 0x40L) != 0){
                if((this.__flagsNul & 0x40L) != 0){
                    ps.setNull(iIndex,Types.DOUBLE);
                }
                else{
                    ps.setDouble(iIndex,this.potDisponible);
                }
                 iIndex++;
            }
            if((this.__flagsMod & 0x80L) != 0){
                if((this.__flagsNul & 0x80L) != 0){
                    ps.setNull(iIndex,Types.TIMESTAMP);
                }
                else{
                    ps.setTimestamp(iIndex,this.fecHorCambioTs);
                }
                 iIndex++;
            }
            // OPTIMIST_LOCK always goes, modified or not
            ps.setLong(iIndex,1);
            // The object takes counter 1 before the statement runs; if executeUpdate throws, the
            // counter stays at 1 and the modified bits are not cleared.
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if(ps != null){
                ps.close();
            }
        }
        // Sets concretes flags
        resetModifiedFlags();
        // Reached only after a successful execute; a failure surfaces as SQLException, never as
        // false.
        return true;
    }

    /**
     * Executes an insert SQL Statement with every column of CENOPE_DEGE_CAMBIOS_DET.
     *
     * @param _connection
     * @return boolean
     * @throws SQLException
     */
    public boolean insertAll(Connection _connection)
        throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Binds every column from the null bits alone and ignores the modified bits, so
            // columns never set on a new instance are written as NULL; the bind order must match
            // SQL_INSERT_ALL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if((this.__flagsNul & 0x1L) != 0){
                ps.setNull(iIndex,Types.NUMERIC);
             } else{
                ps.setLong(iIndex,this.idDegeCambiosDet);
             }
             iIndex++;
            if((this.__flagsNul & 0x2L) != 0){
                ps.setNull(iIndex,Types.VARCHAR);
             } else{
                ps.setString(iIndex,this.codUsuarioAct);
             }
             iIndex++;
            if((this.__flagsNul & 0x4L) != 0){
                ps.setNull(iIndex,Types.DATE);
             } else{
                    // A non-null fecHorAct is needed whenever its null bit is clear, and every
                    // setter and loadResultSet keep the two in step.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
             }
             iIndex++;
            if((this.__flagsNul & 0x10L) != 0){
                ps.setNull(iIndex,Types.NUMERIC);
             } else{
                ps.setLong(iIndex,this.idDegeDescargo);
             }
             iIndex++;
            if((this.__flagsNul & 0x20L) != 0){
                ps.setNull(iIndex,Types.NUMERIC);
             } else{
                ps.setLong(iIndex,this.idDegeDetalle);
             }
             iIndex++;
            if((this.__flagsNul & 0x40L) != 0){
                ps.setNull(iIndex,Types.DOUBLE);
             } else{
                ps.setDouble(iIndex,this.potDisponible);
             }
             iIndex++;
            if((this.__flagsNul & 0x80L) != 0){
                ps.setNull(iIndex,Types.TIMESTAMP);
             } else{
                // Rebuilt from its milliseconds here, whereas insert and update bind the stored
                // Timestamp object directly.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCambioTs.getTime()));
             }
             iIndex++;
            // OPTIMIST_LOCK always goes, modified or not
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if(ps != null){
            ps.close();
            }
        }
        // Sets concretes flags
        resetModifiedFlags();
        return true;
    }

    /**
     * Executes a update SQL Statement.<P>
     *
     * @param _connection
     * @return boolean
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        // Only the SET list depends on the modified bits; OPTIMIST_LOCK is appended
        // unconditionally and its own modified bit is never checked.
        StringBuffer strSet = new StringBuffer(10*16);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Starts at 1, the value the counter wraps to once it reaches 99.
        long lNextOptimistLock = 1;

        if((this.__flagsMod & 0x1L)!=0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_CAMBIOS_DET");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 0x2L)!=0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 0x4L)!=0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 0x10L)!=0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_DESCARGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 0x20L)!=0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_DETALLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 0x40L)!=0)
        {
            strSet.append(cFirstTime);
            strSet.append("POT_DISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((this.__flagsMod & 0x80L)!=0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CAMBIO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always the last column of the SET clause
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no column modified nothing is sent to the database, the counter stays as it is and
        // the method still returns true.
        if( hasColumnToUpdate )
        {
            // Worked example: with only 0x40 modified and optimistLock 5, the SQL is UPDATE
            // CENOPE_DEGE_CAMBIOS_DET SET  POT_DISPONIBLE=?,OPTIMIST_LOCK=? WHERE
            // ID_DEGE_CAMBIOS_DET=? AND OPTIMIST_LOCK=?, bound as potDisponible, 6, the id and 5.
            StringBuffer strSentence = new StringBuffer(83 + strSet.length());
            strSentence.append("UPDATE CENOPE_DEGE_CAMBIOS_DET SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DEGE_CAMBIOS_DET=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if((this.__flagsMod & 0x1L) != 0){
                if((this.__flagsNul & 0x1L) != 0){
                psUpdate.setNull(iIndex,Types.NUMERIC);
                }else{
                psUpdate.setLong(iIndex,this.idDegeCambiosDet);
                }
                 iIndex++;
                }
                if((this.__flagsMod & 0x2L) != 0){
                if((this.__flagsNul & 0x2L) != 0){
                psUpdate.setNull(iIndex,Types.VARCHAR);
                }else{
                psUpdate.setString(iIndex,this.codUsuarioAct);
                }
                 iIndex++;
                }
                if((this.__flagsMod & 0x4L) != 0){
                if((this.__flagsNul & 0x4L) != 0){
                psUpdate.setNull(iIndex,Types.DATE);
                }else{
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                 iIndex++;
                }
                if((this.__flagsMod & 0x10L) != 0){
                if((this.__flagsNul & 0x10L) != 0){
                psUpdate.setNull(iIndex,Types.NUMERIC);
                }else{
                psUpdate.setLong(iIndex,this.idDegeDescargo);
                }
                 iIndex++;
                }
                if((this.__flagsMod & 0x20L) != 0){
                if((this.__flagsNul & 0x20L) != 0){
                psUpdate.setNull(iIndex,Types.NUMERIC);
                }else{
                psUpdate.setLong(iIndex,this.idDegeDetalle);
                }
                 iIndex++;
                }
                if((this.__flagsMod & 0x40L) != 0){
                if((this.__flagsNul & 0x40L) != 0){
                psUpdate.setNull(iIndex,Types.DOUBLE);
                }else{
                psUpdate.setDouble(iIndex,this.potDisponible);
                }
                 iIndex++;
                }
                if((this.__flagsMod & 0x80L) != 0){
                if((this.__flagsNul & 0x80L) != 0){
                psUpdate.setNull(iIndex,Types.TIMESTAMP);
                }else{
                psUpdate.setTimestamp(iIndex,this.fecHorCambioTs);
                }
                 iIndex++;
                }
                // Counter rule: values below 99 advance by one and anything from 99 up goes back
                // to 1, e.g. 98 becomes 99 and 99 becomes 1.
                if( optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                // The WHERE key is the current field, which is the same value bound in SET when
                // the ID_DEGE_CAMBIOS_DET bit is modified.
                psUpdate.setLong(iIndex,this.idDegeCambiosDet);
                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);
                // Zero rows means no row has this key with the old counter, either because the row
                // is gone or because another write already advanced the counter; the exception
                // leaves this object's counter and modified bits untouched.
                if( psUpdate.executeUpdate() == 0 )
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CAMBIOS_DET");
                }
            }
            finally
            {
                if(psUpdate !=null){
                psUpdate.close();
                }
            }
            // Sets concretes flags
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Sql delete
     *
     * @param _connection
     * @return boolean
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Binds the key and the current counter; a counter older than the stored one matches
            // nothing and triggers the exception below.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,this.idDegeCambiosDet);
            iIndex++;
            ps.setLong(iIndex,this.optimistLock);
            if( ps.executeUpdate() == 0 )
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CAMBIOS_DET");
            }
        }
        finally
        {
            if(ps != null){
            ps.close();
            }
        }
        // Sets up concretes flags
        setModifiedFlags();
        // All columns are now marked modified, so a later insert of this same object writes every
        // one of them.
        return true;
    }

    /**
     * Static read method. It has all the entity key to read instance of CenopeDegeCambiosDet
     * @param _connection
     * @param _idDegeCambiosDet long
     * @return CenopeDegeCambiosDet
     * @throws SQLException
     */
    public static CenopeDegeCambiosDet read(Connection _connection, long _idDegeCambiosDet)
        throws SQLException
    {
        // Returns null when no row has the key; otherwise a fresh instance whose modified bits are
        // all clear.
        CenopeDegeCambiosDet refCenopeDegeCambiosDet = new CenopeDegeCambiosDet();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idDegeCambiosDet);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDegeCambiosDet.loadResultSet(rs);
        }
        else{
            refCenopeDegeCambiosDet = null;
        }
        // Under JDBC, closing the statement also closes the ResultSet it produced.
        ps.close();
        return refCenopeDegeCambiosDet;
    }

    /**
     * load
     * @param _rs
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException
    {
        // Each column is read by name and its null bit is set from wasNull, which reports only the
        // most recent get; putting another get between a column's get and its wasNull would tie
        // the bit to the wrong column.
        this.idDegeCambiosDet = _rs.getLong("ID_DEGE_CAMBIOS_DET");
        this.__flagsNul = (_rs.wasNull() ? this.__flagsNul |= 0x1L : (this.__flagsNul &= 0xfe));
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = (_rs.wasNull() ? this.__flagsNul |= 0x2L : (this.__flagsNul &= 0xfd));
        // The date is fetched twice, but in both branches the last get before wasNull is
        // FEC_HOR_ACT, so its null bit stays correct; a separate Date is built from its
        // milliseconds.
        if( _rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else{
            this.fecHorAct = null;
        }
        this.__flagsNul = (_rs.wasNull() ? this.__flagsNul |= 0x4L : (this.__flagsNul &= 0xfb));
        // Loading the counter lets a following update or delete compare against the value the
        // database holds now.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = (_rs.wasNull() ? this.__flagsNul |= 0x8L : (this.__flagsNul &= 0xf7));
        this.idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
        this.__flagsNul = (_rs.wasNull() ? this.__flagsNul |= 0x10L : (this.__flagsNul &= 0xef));
        this.idDegeDetalle = _rs.getLong("ID_DEGE_DETALLE");
        this.__flagsNul = (_rs.wasNull() ? this.__flagsNul |= 0x20L : (this.__flagsNul &= 0xdf));
        this.potDisponible = _rs.getDouble("POT_DISPONIBLE");
        this.__flagsNul = (_rs.wasNull() ? this.__flagsNul |= 0x40L : (this.__flagsNul &= 0xbf));
        if( _rs.getTimestamp("FEC_HOR_CAMBIO_TS") != null) {
            this.fecHorCambioTs = _rs.getTimestamp("FEC_HOR_CAMBIO_TS");
        }
        else{
            this.fecHorCambioTs = null;
        }
        this.__flagsNul = (_rs.wasNull() ? this.__flagsNul |= 0x80L : (this.__flagsNul &= 0x7f));
        // Sets up concretes flags
        resetModifiedFlags();
    }

    /**
     * Select table
     * @param _connection
     * @return Vector
     * @throws SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        // _where and _sort are pasted into the SQL as given, so they must be valid fragments for
        // this table; a null or blank value drops its clause entirely.
        String query = "SELECT * FROM CENOPE_DEGE_CAMBIOS_DET ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Rows are fully loaded before returning; an empty result gives an empty Vector, never
        // null.
        Vector myCenopeDegeCambiosDetes = new Vector();
        while(ls_rs.next()){
            // A new instance for each row, because loadResultSet overwrites every field and mask
            // of the object it is called on.
            CenopeDegeCambiosDet myCenopeDegeCambiosDet = new CenopeDegeCambiosDet();
            myCenopeDegeCambiosDet.loadResultSet(ls_rs);
            myCenopeDegeCambiosDetes.addElement(myCenopeDegeCambiosDet);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDegeCambiosDetes;
    }

    /**
     * Select table. Returns an ISQLIterator.
     * @param _connection
     * @return ISQLIterator
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_DEGE_CAMBIOS_DET ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The statement and result set stay open and belong to the returned iterator; the caller
        // must call its close to release both.
        ISQLIterator itCenopeDegeCambiosDetes = new SQLIterator(ls_rs);
        return itCenopeDegeCambiosDetes;
    }

    /**
     * Count
     * @param _connection
     * @return long
     * @throws SQLException
     */
    public static long countByCriteria(Connection _connection,String _where)
        throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_CAMBIOS_DET ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) yields exactly one row, so the result of next() is not checked.
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Sums Field
     * @param _connection Connection
     * @param _where String
     * @param _columnName String
     * @throws SQLException
     * @return double
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName)
        throws SQLException
    {
        // SUM over no rows or only nulls is SQL NULL, which getDouble reports as 0, so 0 can mean
        // either no matching values or a true total of zero.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_CAMBIOS_DET ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Generic function capabilities.
     * @param _connection Connection
     * @param _where String
     * @param _columnName String
     * @param _function String
     * @throws SQLException
     * @return Object
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)
        throws SQLException
    {
        // _function and _columnName are concatenated directly, so callers pass an aggregate name
        // and a real column; maxByCriteria and minByCriteria supply MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_CAMBIOS_DET ";
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Returns null when there is no row or the aggregate is null; BigDecimal results become
        // Double and Timestamp results become the java.sql.Date imported here.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if(obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Gets Max
     * @param _connection Connection
     * @param _where String
     * @param _columnName String
     * @throws SQLException
     * @return Object
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    /**
     * Gets Min
     * @param _connection Connection
     * @param _where String
     * @param _columnName String
     * @throws SQLException
     * @return Object
     */
    public static Object minByCriteria(Connection _connection,String _where,String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Setter for sequential ID.
     * @param _connection Connection
     * @throws SQLException
     */
    public void newId(Connection _connection)
        throws SQLException
    {
        // The value comes from the default generator, using sequence CENOPE_SEQ_DEGE_CAMBIOS_DET
        // and this class name; going through the setter marks the key modified and non-null, so a
        // following insert includes it.
        this.setIdDegeCambiosDet(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_CAMBIOS_DET",this.getClass().getName(),_connection));
    }

    /**
     * Setter for sequential ID.
     * @throws SQLException
     */
    public void newId()
        throws SQLException
    {
        // Borrows a pooled connection only for the sequence call and hands it back in finally,
        // even when that call throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally
	{
            if(conn != null){
                refPool.freeConnection(conn);
            }
	}
    }

    /**
     * Inner class for making bean iterator of type SQL
     */
    protected static class SQLIterator
        implements ISQLIterator
    {
        ResultSet rs;
        /**
         * Look-ahead flag: true while rs is positioned on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
        throws SQLException
        {
            rs=_rs;
            // Advancing once here lets hasNext answer without touching the database.
            ne=rs.next();
        }

        public boolean hasNext()
            throws SQLException
        {
            return ne;
        }

        public Object next()
            throws SQLException
        {
            if(hasNext()){
                CenopeDegeCambiosDet myCenopeDegeCambiosDet = new CenopeDegeCambiosDet();
                // The current row is loaded first and rs is advanced only afterwards, so the
                // instance holds the row the look-ahead found.
                myCenopeDegeCambiosDet.loadResultSet(rs);
                ne=rs.next();
                return myCenopeDegeCambiosDet;
            }
            // Calling next after the last row throws instead of returning null.
            throw new java.util.NoSuchElementException();
        }

        public void close()
            throws SQLException
        {
            // The statement is fetched before rs is closed, because a closed ResultSet throws on
            // further calls; closing it releases the statement searchIterator created.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
