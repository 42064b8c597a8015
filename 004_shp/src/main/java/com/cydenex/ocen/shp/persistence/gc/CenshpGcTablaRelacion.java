/*
 * Maps one row of table CENSHP_GC_TABLA_RELACION to an object and runs its SQL through a JDBC
 * Connection supplied by the caller. Each column is held as a value, a null flag and a modified
 * flag. Setters raise the modified flag, and loadResultSet or a successful write clears it, so
 * insert and update send only the columns touched since the last load or write. OPTIMIST_LOCK is
 * an optimistic-lock counter: insert writes 1, while update and delete match the row on both
 * ID_GC_TABLA_RELACION and the counter held in memory, and raise GcgcCorruptedRegisterException
 * when no row matches. Static helpers build SELECT, COUNT, SUM, MAX and MIN queries from caller
 * text, and newId draws the next key from a database sequence.
 */
package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**Persistent class for entity stored in table "CENSHP_GC_TABLA_RELACION"
  */

public class CenshpGcTablaRelacion {



// INTERNAL ATTRIBUTES

    private long        idGcTablaRelacion;
    /**
     * Every column is kept as three fields: the value, a Null flag that starts true because
     * nothing has been loaded or set, and a Modified flag that decides whether insert and update
     * include the column in their SQL.
     */
    private boolean     idGcTablaRelacionNull = true;
    private boolean     idGcTablaRelacionModified = false;
    private Date        fecHorAct;
    private boolean     fecHorActNull = true;
    private boolean     fecHorActModified = false;
    private String      codUsuarioAct;
    private boolean     codUsuarioActNull = true;
    private boolean     codUsuarioActModified = false;
    /**
     * The Modified flag of the counter is never consulted when SQL is built: insert always writes
     * 1 and update always writes the next value. Setting it only changes what update and delete
     * match in their WHERE clause.
     */
    private long        optimistLock;
    private boolean     optimistLockNull = true;
    private boolean     optimistLockModified = false;
    private String      tipoEntidad;
    private boolean     tipoEntidadNull = true;
    private boolean     tipoEntidadModified = false;
    private String      codigoExterno;
    private boolean     codigoExternoNull = true;
    private boolean     codigoExternoModified = false;
    private String      codigoShp;
    private boolean     codigoShpNull = true;
    private boolean     codigoShpModified = false;
    private Date        fecHorCreacion;
    private boolean     fecHorCreacionNull = true;
    private boolean     fecHorCreacionModified = false;
    private String      programaAct;
    private boolean     programaActNull = true;
    private boolean     programaActModified = false;


// ATTRIBUTE SETS


    /** Gets the property IdGcTablaRelacion
     *
     *   <BR>PK<BR>
     */
    public long getIdGcTablaRelacion()
    {
        return idGcTablaRelacion;
    }
    /** Sets the property IdGcTablaRelacion
     *
     *   <BR>PK<BR>
     */
    public void setIdGcTablaRelacion(long _idGcTablaRelacion)
    {
       // Marks the key as modified, so insert includes the column and update puts it in its SET
       // list. Update also matches the row by this field's current value.
       idGcTablaRelacion = _idGcTablaRelacion;
       idGcTablaRelacionModified = true;
       idGcTablaRelacionNull = false;
    }
    /** Sets the property IdGcTablaRelacion to NULL
     *
     *   <BR>PK<BR>
     */
    public void setNullIdGcTablaRelacion()
    {
       // Null is held as 0 with the flag raised. Insert and update then bind SQL NULL instead of
       // the 0.
       idGcTablaRelacion = 0;
       idGcTablaRelacionModified = true;
       idGcTablaRelacionNull = true;
    }
    /** Sum IdGcTablaRelacion
     */
    public static double sumIdGcTablaRelacion(Connection _connection, java.lang.String _where) throws SQLException
    {
	    // Sums the column over the rows that match _where; sumByCriteria describes what an empty
	    // match returns.
	    return sumByCriteria(_connection, _where, "ID_GC_TABLA_RELACION");
    }
    /** Returns TRUE if attribute IdGcTablaRelacion is set to NULL (no values asigned)
     */
    public boolean isNullIdGcTablaRelacion()
    {
        return idGcTablaRelacionNull;
    }

    /** Gets the property FecHorAct
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }
    /**
     * Stores the given reference itself, so later changes to the passed Date object also change
     * this field. Passing null has the same effect as setNullFecHorAct.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
       fecHorAct = _fecHorAct;
       fecHorActModified = true;
       fecHorActNull = (fecHorAct == null);
    }
    /** Sets the property FecHorAct
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
       // Has exactly the same effect as setFecHorAct: the value, the Modified flag and the Null
       // flag are set the same way.
       fecHorAct = _fecHorAct;
       fecHorActModified = true;
       fecHorActNull = (fecHorAct == null);
    }
    /** Sets the property FecHorAct to NULL
     */
    public void setNullFecHorAct()
    {
       fecHorAct = null;
       fecHorActModified = true;
       fecHorActNull = true;
    }
    /** Returns TRUE if attribute FecHorAct is set to NULL (no values asigned)
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    /** Gets the property CodUsuarioAct
     */
    public String getCodUsuarioAct()
    {
        // Returns an empty string both for a null field and for the literal text null. Callers
        // therefore cannot tell these cases apart from an empty value; isNullCodUsuarioAct reports
        // only a real null.
        if(codUsuarioAct==null)
        {
            return "";
        }
        else
        {
        	if(codUsuarioAct.equals("null"))
        	{
            	return "";
            }
            else
            {
            	return codUsuarioAct;
            }
        }
    }
    /**
     * The Null flag follows the argument, so setCodUsuarioAct(null) behaves like
     * setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
       codUsuarioAct = _codUsuarioAct;
       codUsuarioActModified = true;
       codUsuarioActNull = (codUsuarioAct == null);
    }
    /** Sets the property CodUsuarioAct to NULL
     */
    public void setNullCodUsuarioAct()
    {
       codUsuarioAct = null;
       codUsuarioActModified = true;
       codUsuarioActNull = true;
    }
    /** Returns TRUE if attribute CodUsuarioAct is set to NULL (no values asigned)
     */
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    /** Gets the property OptimistLock
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }
    /**
     * Changes only the counter that update and delete match; insert overwrites it with 1.
     */
    public void setOptimistLock(long _optimistLock)
    {
       optimistLock = _optimistLock;
       optimistLockModified = true;
       optimistLockNull = false;
    }
    /** Sets the property OptimistLock to NULL
     */
    public void setNullOptimistLock()
    {
       // Clears the counter to 0 and raises the Null flag. Update and delete ignore this flag and
       // still bind the 0 in their WHERE clause.
       optimistLock = 0;
       optimistLockModified = true;
       optimistLockNull = true;
    }
    /** Sum OptimistLock
     */
    public static double sumOptimistLock(Connection _connection, java.lang.String _where) throws SQLException
    {
	    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    /** Returns TRUE if attribute OptimistLock is set to NULL (no values asigned)
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /** Gets the property TipoEntidad
     */
    public String getTipoEntidad()
    {
        // Same mapping as getCodUsuarioAct. Insert and update send the raw field, not this result,
        // so a stored text null is written to the database as that text.
        if(tipoEntidad==null)
        {
            return "";
        }
        else
        {
        	if(tipoEntidad.equals("null"))
        	{
            	return "";
            }
            else
            {
            	return tipoEntidad;
            }
        }
    }
    public void setTipoEntidad(String _tipoEntidad)
    {
       tipoEntidad = _tipoEntidad;
       tipoEntidadModified = true;
       tipoEntidadNull = (tipoEntidad == null);
    }
    /** Sets the property TipoEntidad to NULL
     */
    public void setNullTipoEntidad()
    {
       tipoEntidad = null;
       tipoEntidadModified = true;
       tipoEntidadNull = true;
    }
    /** Returns TRUE if attribute TipoEntidad is set to NULL (no values asigned)
     */
    public boolean isNullTipoEntidad()
    {
        return tipoEntidadNull;
    }

    /** Gets the property CodigoExterno
     */
    public String getCodigoExterno()
    {
        // Same empty-string mapping as the other String getters; only the getter applies it.
        if(codigoExterno==null)
        {
            return "";
        }
        else
        {
        	if(codigoExterno.equals("null"))
        	{
            	return "";
            }
            else
            {
            	return codigoExterno;
            }
        }
    }
    public void setCodigoExterno(String _codigoExterno)
    {
       codigoExterno = _codigoExterno;
       codigoExternoModified = true;
       codigoExternoNull = (codigoExterno == null);
    }
    /** Sets the property CodigoExterno to NULL
     */
    public void setNullCodigoExterno()
    {
       codigoExterno = null;
       codigoExternoModified = true;
       codigoExternoNull = true;
    }
    /** Returns TRUE if attribute CodigoExterno is set to NULL (no values asigned)
     */
    public boolean isNullCodigoExterno()
    {
        return codigoExternoNull;
    }

    /** Gets the property CodigoShp
     */
    public String getCodigoShp()
    {
        // Same empty-string mapping; isNullCodigoShp is the only way to detect SQL NULL.
        if(codigoShp==null)
        {
            return "";
        }
        else
        {
        	if(codigoShp.equals("null"))
        	{
            	return "";
            }
            else
            {
            	return codigoShp;
            }
        }
    }
    public void setCodigoShp(String _codigoShp)
    {
       codigoShp = _codigoShp;
       codigoShpModified = true;
       codigoShpNull = (codigoShp == null);
    }
    /** Sets the property CodigoShp to NULL
     */
    public void setNullCodigoShp()
    {
       codigoShp = null;
       codigoShpModified = true;
       codigoShpNull = true;
    }
    /** Returns TRUE if attribute CodigoShp is set to NULL (no values asigned)
     */
    public boolean isNullCodigoShp()
    {
        return codigoShpNull;
    }

    /** Gets the property FecHorCreacion
     */
    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }
    public void setFecHorCreacion(Date _fecHorCreacion)
    {
       fecHorCreacion = _fecHorCreacion;
       fecHorCreacionModified = true;
       fecHorCreacionNull = (fecHorCreacion == null);
    }
    /** Sets the property FecHorCreacion
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion)
    {
       fecHorCreacion = _fecHorCreacion;
       fecHorCreacionModified = true;
       fecHorCreacionNull = (fecHorCreacion == null);
    }
    /** Sets the property FecHorCreacion to NULL
     */
    public void setNullFecHorCreacion()
    {
       fecHorCreacion = null;
       fecHorCreacionModified = true;
       fecHorCreacionNull = true;
    }
    /** Returns TRUE if attribute FecHorCreacion is set to NULL (no values asigned)
     */
    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }

    /** Gets the property ProgramaAct
     */
    public String getProgramaAct()
    {
        // Same empty-string mapping as the other String getters.
        if(programaAct==null)
        {
            return "";
        }
        else
        {
        	if(programaAct.equals("null"))
        	{
            	return "";
            }
            else
            {
            	return programaAct;
            }
        }
    }
    public void setProgramaAct(String _programaAct)
    {
       programaAct = _programaAct;
       programaActModified = true;
       programaActNull = (programaAct == null);
    }
    /** Sets the property ProgramaAct to NULL
     */
    public void setNullProgramaAct()
    {
       programaAct = null;
       programaActModified = true;
       programaActNull = true;
    }
    /** Returns TRUE if attribute ProgramaAct is set to NULL (no values asigned)
     */
    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }






    /**
     * Builds a new object through the public setters, so every column of the copy is flagged as
     * modified and an insert of the copy writes all columns. String values pass through their
     * getters, so a stored text null becomes an empty string. The Date fields share the same
     * objects with this instance.
     */
    public CenshpGcTablaRelacion copy()
    {
        CenshpGcTablaRelacion newObj = new CenshpGcTablaRelacion();
		// Null columns are copied with the setNull methods. Calling setIdGcTablaRelacion(0) would
		// instead clear the Null flag and turn the column into a real 0.
		if(idGcTablaRelacionNull)
		{
			newObj.setNullIdGcTablaRelacion();
	    }
		else
		{
            newObj.setIdGcTablaRelacion(getIdGcTablaRelacion());
        }
		if(fecHorActNull)
		{
			newObj.setNullFecHorAct();
	    }
		else
		{
            newObj.setFecHorAct(getFecHorAct());
        }
		if(codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
	    }
		else
		{
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
		if(optimistLockNull)
		{
			newObj.setNullOptimistLock();
	    }
		else
		{
            newObj.setOptimistLock(getOptimistLock());
        }
		if(tipoEntidadNull)
		{
			newObj.setNullTipoEntidad();
	    }
		else
		{
            newObj.setTipoEntidad(getTipoEntidad());
        }
		if(codigoExternoNull)
		{
			newObj.setNullCodigoExterno();
	    }
		else
		{
            newObj.setCodigoExterno(getCodigoExterno());
        }
		if(codigoShpNull)
		{
			newObj.setNullCodigoShp();
	    }
		else
		{
            newObj.setCodigoShp(getCodigoShp());
        }
		if(fecHorCreacionNull)
		{
			newObj.setNullFecHorCreacion();
	    }
		else
		{
            newObj.setFecHorCreacion(getFecHorCreacion());
        }
		if(programaActNull)
		{
			newObj.setNullProgramaAct();
	    }
		else
		{
            newObj.setProgramaAct(getProgramaAct());
        }
        return newObj;
    }




    /**
     * Runs after a successful write and after loading a row. As a result, the next update sends
     * only the columns changed since then.
     */
    protected void resetModifiedFlags()
    {
        idGcTablaRelacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		tipoEntidadModified = false;
		codigoExternoModified = false;
		codigoShpModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
    }

    /**
     * Used by delete so that every column counts as changed. An insert of the same object
     * afterwards therefore writes all columns again.
     */
    protected void setModifiedFlags()
    {
        idGcTablaRelacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		tipoEntidadModified = true;
		codigoExternoModified = true;
		codigoShpModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
    }

// INSERT

    public boolean insert(Connection _connection) throws SQLException
    {
        // Builds a column list and a matching placeholder list from the Modified flags. Both lists
        // must keep the same order as the binding block below, because parameters are bound by
        // position.
        StringBuffer strColumns = new StringBuffer(150);
        StringBuffer strValues  = new StringBuffer(27);
        // cFirstTime starts as a space and becomes a comma after the first column, so the lists
        // never begin with a comma. For example, with only the two dates included the column list
        // is a space, quoted FEC_HOR_ACT, a comma, then quoted FEC_HOR_CREACION.
        char cFirstTime = ' ';

				// Both timestamps default to the current time only when the caller has not touched
				// them. An explicit setNull call also raises the Modified flag, so that column is
				// written as NULL instead.
				if(!fecHorActModified)
				{
					setFecHorAct(new Date(System.currentTimeMillis()));
				}
				if(!fecHorCreacionModified)
				{
					setFecHorCreacion(new Date(System.currentTimeMillis()));
				}
                         


        // The key is included only when it has been set, for example by newId. Otherwise the
        // statement leaves the column out entirely.
        if(idGcTablaRelacionModified){
            strColumns.append(cFirstTime).append('"').append("ID_GC_TABLA_RELACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(fecHorActModified){
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(codUsuarioActModified){
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(tipoEntidadModified){
            strColumns.append(cFirstTime).append('"').append("TIPO_ENTIDAD").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(codigoExternoModified){
            strColumns.append(cFirstTime).append('"').append("CODIGO_EXTERNO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(codigoShpModified){
            strColumns.append(cFirstTime).append('"').append("CODIGO_SHP").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(fecHorCreacionModified){
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(programaActModified){
            strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
         
        // OPTIMIST_LOCK is always the last column whatever its flags say, so it is also the last
        // parameter bound.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ").
                append("CENSHP_GC_TABLA_RELACION").
                append("(").
                append(strColumns).
                append(") VALUES (").
                append(strValues).
                append(")");

        PreparedStatement ps = null;
        // Parameters are numbered from 1 and the index advances only for included columns. With
        // the key and CODIGO_SHP set by the caller, the order is ID 1, FEC_HOR_ACT 2, CODIGO_SHP
        // 3, FEC_HOR_CREACION 4, OPTIMIST_LOCK 5.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idGcTablaRelacionModified)
            {
                if (idGcTablaRelacionNull)
                {
                    // setNull declares the key as NUMERIC, Strings as VARCHAR and dates as DATE.
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idGcTablaRelacion);
                }
                iIndex++;
            }
            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    // Dates are bound as a Timestamp built from the millisecond value, so the time
                    // of day goes to the database as well.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (tipoEntidadModified)
            {
                if (tipoEntidadNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tipoEntidad);
                }
                iIndex++;
            }
            if (codigoExternoModified)
            {
                if (codigoExternoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codigoExterno);
                }
                iIndex++;
            }
            if (codigoShpModified)
            {
                if (codigoShpNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codigoShp);
                }
                iIndex++;
            }
            if (fecHorCreacionModified)
            {
                if (fecHorCreacionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if (programaActModified)
            {
                if (programaActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, programaAct);
                }
                iIndex++;
            }
           

            // New rows always start with lock value 1. The counter in memory is set before
            // execution, so it reads 1 even if executeUpdate throws.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
 

        // Flags are cleared only after a successful execute. If an exception occurs they stay set,
        // so a retry sends the same columns.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes all nine columns in a fixed order regardless of the Modified flags, binding SQL NULL
     * for unset ones. Unlike insert, it does not fill FEC_HOR_ACT or FEC_HOR_CREACION with the
     * current time.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
	    PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // The nine column names and nine placeholders must stay in the same order as the
            // bindings below, with OPTIMIST_LOCK ninth.
            ps = _connection.prepareStatement("INSERT INTO " + "CENSHP_GC_TABLA_RELACION" + "(" +"ID_GC_TABLA_RELACION"  +
                                                                                                  ","  +"FEC_HOR_ACT"  +
                                                                                                  ","  +"COD_USUARIO_ACT"  +
                                                                                                  ","  +"TIPO_ENTIDAD"  +
                                                                                                  ","  +"CODIGO_EXTERNO"  +
                                                                                                  ","  +"CODIGO_SHP"  +
                                                                                                  ","  +"FEC_HOR_CREACION"  +
                                                                                                  ","  +"PROGRAMA_ACT"  +
                                                                                                  ","  +"OPTIMIST_LOCK" + ")"
                                                                                          +
                                                                                          " VALUES(" +
                                                                                          "?" +
                                                                                          ",?" +
                                                                                          ",?" +
                                                                                          ",?" +
                                                                                          ",?" +
                                                                                          ",?" +
                                                                                          ",?" +
                                                                                          ",?" +
                                                                                          ",?" + ")");
             
            if(idGcTablaRelacionNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idGcTablaRelacion);
            }
            iIndex++;
            if(fecHorActNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if(codUsuarioActNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if(tipoEntidadNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tipoEntidad);
            }
            iIndex++;
            if(codigoExternoNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codigoExterno);
            }
            iIndex++;
            if(codigoShpNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codigoShp);
            }
            iIndex++;
            if(fecHorCreacionNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
            if(programaActNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;
             
            // As in insert, the ninth parameter and the counter in memory both become 1.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if(ps!=null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();

        return true;
    }


// UPDATE

    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(168);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the counter value to write to the row. It replaces the counter in memory only
        // after the row has actually been updated.
        long lNextOptimistLock = 1;


        // Only FEC_HOR_ACT is stamped automatically here; FEC_HOR_CREACION is written only if the
        // caller changed it. Because this raises the Modified flag, hasColumnToUpdate is always
        // true by the time it is tested.
        if(!fecHorActModified)
        {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }


         


        if(idGcTablaRelacionModified)
        {
            strSet.append(cFirstTime).append("ID_GC_TABLA_RELACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(fecHorActModified)
        {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(codUsuarioActModified)
        {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(tipoEntidadModified)
        {
            strSet.append(cFirstTime).append("TIPO_ENTIDAD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(codigoExternoModified)
        {
            strSet.append(cFirstTime).append("CODIGO_EXTERNO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(codigoShpModified)
        {
            strSet.append(cFirstTime).append("CODIGO_SHP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(fecHorCreacionModified)
        {
            strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(programaActModified)
        {
            strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
         

        // OPTIMIST_LOCK=? is appended unconditionally after the changed columns, so the SET list
        // is never empty.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        if(hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            // The WHERE clause matches both the key and the counter held in memory. A row whose
            // counter has changed since this object read it is not matched.
            strSentence.append("UPDATE ").append("CENSHP_GC_TABLA_RELACION").append(" SET ").append(strSet).append(" WHERE ").append("ID_GC_TABLA_RELACION").append("=?").append(" AND ").append("OPTIMIST_LOCK").append("=?");


            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if(idGcTablaRelacionModified)
                {
                    if(idGcTablaRelacionNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idGcTablaRelacion);
                    }
                    iIndex++;
                }

                if(fecHorActModified)
                {
                    if(fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if(codUsuarioActModified)
                {
                    if(codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }

                if(tipoEntidadModified)
                {
                    if(tipoEntidadNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tipoEntidad);
                    }
                    iIndex++;
                }

                if(codigoExternoModified)
                {
                    if(codigoExternoNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codigoExterno);
                    }
                    iIndex++;
                }

                if(codigoShpModified)
                {
                    if(codigoShpNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codigoShp);
                    }
                    iIndex++;
                }

                if(fecHorCreacionModified)
                {
                    if(fecHorCreacionNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }

                if(programaActModified)
                {
                    if(programaActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, programaAct);
                    }
                    iIndex++;
                }
                 



                // the optimistic lock counter cycles through 1..99
                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }

                // After the SET columns, the parameter order is new counter, key, old counter. For
                // example, with only FEC_HOR_ACT and CODIGO_SHP changed and optimistLock at 99,
                // parameter 1 is the timestamp, 2 the code, 3 the value 1, 4 the key and 5 the
                // value 99.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key bound here is the field's current value, the same value bound in the SET
                // list when the key was modified.
                psUpdate.setLong(iIndex, idGcTablaRelacion);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means either the key is gone or the counter no longer matches. The
                // exception leaves the counter in memory and the Modified flags unchanged.
                if(psUpdate.executeUpdate() == 0)
                {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_TABLA_RELACION");
                }
            }
            finally
            {
                if(psUpdate!=null)
                {
                    psUpdate.close();
                }
            }

            // Keeping the new counter in memory lets the next update or delete on this object
            // match the row just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();

 
        }

        


        return true;
    }


// DELETE

    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Deletes only when both the key and the counter match, the same rule update uses.
            ps = _connection.prepareStatement("DELETE FROM " + "CENSHP_GC_TABLA_RELACION" + " WHERE ID_GC_TABLA_RELACION=?" + " AND " + "OPTIMIST_LOCK" + "=?");
            ps.setLong(iIndex, idGcTablaRelacion);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if(ps.executeUpdate()==0)
            {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_TABLA_RELACION");
            }
        }
        finally
        {
            if(ps!=null)
            {
                ps.close();
            }
        }

        // Marks every column as changed so the object could be inserted again in full. The counter
        // in memory is left as it was, and insert resets it to 1 anyway.
        setModifiedFlags();

 

        return true;
    }


// READ
    public static CenshpGcTablaRelacion read(Connection _connection,  long _idGcTablaRelacion ) throws SQLException
    {
        CenshpGcTablaRelacion refCenshpGcTablaRelacion = new CenshpGcTablaRelacion();
        PreparedStatement ps = null;
        int iIndex = 1;

        // Selects by primary key only. The counter is not checked here; it is loaded from the row
        // for later update and delete calls.
        ps = _connection.prepareStatement("SELECT * FROM " + "CENSHP_GC_TABLA_RELACION" + " WHERE ID_GC_TABLA_RELACION=?");
        ps.setLong(iIndex, _idGcTablaRelacion);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first row is used. When no row has this key, the method returns null rather
        // than throwing.
        if(rs.next())
        {
            refCenshpGcTablaRelacion.loadResultSet(rs);
        }
        else
        {
            refCenshpGcTablaRelacion = null;
        }
        ps.close();
         

        return refCenshpGcTablaRelacion;
    }

// RESULTSET LOADING

    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Reads the columns by name, so the result set must contain all nine. getLong yields 0 for
        // SQL NULL, and the wasNull call that follows sets the Null flag.
        idGcTablaRelacion = _rs.getLong("ID_GC_TABLA_RELACION");
        idGcTablaRelacionNull = _rs.wasNull();
        // wasNull below refers to the last getDate call in whichever branch ran, so it reports
        // whether FEC_HOR_ACT was SQL NULL.
        if (_rs.getDate("FEC_HOR_ACT") != null)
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
        // The counter loaded here is the value that update and delete later match in their WHERE
        // clause.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        tipoEntidad = _rs.getString("TIPO_ENTIDAD");
        tipoEntidadNull = _rs.wasNull();
        codigoExterno = _rs.getString("CODIGO_EXTERNO");
        codigoExternoNull = _rs.wasNull();
        codigoShp = _rs.getString("CODIGO_SHP");
        codigoShpNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null)
        {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }
        else
        {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        

        // Loading clears every Modified flag. An update right after a load therefore sends only
        // the changed columns, plus FEC_HOR_ACT and the counter.
        resetModifiedFlags();
    }

// SIMPLE QUERIES
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        // _where and _sort are inserted into the SQL text as given, so they must be complete SQL
        // fragments that use the table's column names. A null or blank value simply omits its
        // clause.
        String query = "SELECT * FROM " + "CENSHP_GC_TABLA_RELACION" + " ";

        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
        }

        if ( (_sort != null) && (_sort.trim().length() > 0) )
        {
            query = query + " ORDER BY " + _sort + " ";
        }

 
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Reads every matching row into memory at once, whereas searchIterator loads one row per
        // next call.
        Vector myCenshpGcTablaRelaciones = new Vector();
        while( ls_rs.next() )
        {
            CenshpGcTablaRelacion myCenshpGcTablaRelacion = new CenshpGcTablaRelacion();
            myCenshpGcTablaRelacion.loadResultSet(ls_rs);
            myCenshpGcTablaRelaciones.addElement(myCenshpGcTablaRelacion);
        }
        ls_rs.close();
        myStatement.close();
        
        return myCenshpGcTablaRelaciones;
    }

    public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM " + "CENSHP_GC_TABLA_RELACION" + " ";

        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
        }

        if ( (_sort != null) && (_sort.trim().length() > 0) )
        {
            query = query + " ORDER BY " + _sort + " ";
        }

 
        // The statement and result set stay open after this method returns. The caller must close
        // the returned iterator, which closes both.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenshpGcTablaRelaciones = new SQLIterator(ls_rs);
        
        return itCenshpGcTablaRelaciones;
    }

    /**
     * COUNT(*) always returns exactly one row, so the unchecked next call is enough, and an empty
     * match yields 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENSHP_GC_TABLA_RELACION" + " ";
        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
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
     * Private worker for the sum methods; _columnName is inserted into the SQL as given. When no
     * row matches, SUM returns SQL NULL and getDouble turns it into 0, so an empty match and a
     * real sum of zero look the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENSHP_GC_TABLA_RELACION" + " ";

        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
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
     * Applies the given aggregate (MAX or MIN from the public wrappers) to one column and
     * normalizes the JDBC type. BigDecimal becomes Double, Timestamp becomes java.sql.Date, any
     * other type is returned as the driver gave it, and SQL NULL or no row gives null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENSHP_GC_TABLA_RELACION" + " ";

        if ( (_where != null) && (_where.trim().length() > 0) )
        {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else
            {
                if (obj_result instanceof java.sql.Timestamp)
                {
                    // Date is java.sql.Date from the imports, built from the same millisecond
                    // value as the Timestamp.
                    obj_result = new Date( ( (java.sql.Timestamp) obj_result).getTime());
                }
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns null when no rows match, because MAX over an empty set is SQL NULL.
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
     * Reads the next value of sequence CENSHP_SEQ_GC_TABLA_RELACION with a SELECT FROM DUAL and
     * stores it through setIdGcTablaRelacion. That marks the key as modified, so it must be called
     * before insert for the key to be written.
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;

        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT " + "CENSHP_SEQ_GC_TABLA_RELACION" + ".NEXTVAL FROM DUAL");
            // If the query returns no row, the key is left unchanged.
            if (rs.next())
            {
                setIdGcTablaRelacion(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            if (st != null)
            {
                st.close();
            }
        }
    }

    /**
     * Same as newId(Connection), but borrows a connection from the shared Pool and hands it back
     * in the finally block, even when the query fails.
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
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }




 

// ISQLIterator implementation
 protected static class SQLIterator implements ISQLIterator
 {
     /**
      * Whenever ne is true, rs is positioned on the next row not yet returned.
      */
     ResultSet rs;
     /**
      * Caches whether such a row exists, so hasNext never moves the cursor and can be called
      * repeatedly.
      */
     boolean ne;

     public SQLIterator(ResultSet _rs) throws SQLException
     {
         rs = _rs;
         // Moves to the first row at once, so an empty result gives hasNext false from the start.
         ne = rs.next();
     }

     public boolean hasNext() throws SQLException
     {
         return ne;
     }

     public Object next() throws SQLException
     {
         if (hasNext())
         {
             CenshpGcTablaRelacion myCenshpGcTablaRelacion = new CenshpGcTablaRelacion();
             myCenshpGcTablaRelacion.loadResultSet(rs);
             // The object is fully loaded before the cursor advances, because loadResultSet reads
             // the current row.
             ne = rs.next();

             return myCenshpGcTablaRelacion;
         }
         else
         {
             // Calling next past the end throws rather than returning null.
             throw new NoSuchElementException();
         }
     }

     public void close() throws SQLException
     {
         // The statement is fetched first because a closed result set may no longer return it.
         // Closing it releases the statement created in searchIterator.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
     }

 }
}
