/*
 * Maps rows of the table CENSHP_NOM_LNG_FEEDGAS to mutable objects and runs the SQL for them over
 * a JDBC Connection supplied by the caller, building each statement as literal text. Each of the
 * eleven columns is held as a value plus a null flag and a modified flag. Setters mark a column as
 * modified, and insert and update write only the modified columns, with OPTIMIST_LOCK always
 * added. A row is identified by COD_NOM, F_LG and FECHA_HORA; update and delete also require the
 * OPTIMIST_LOCK read earlier and throw GcgcCorruptedRegisterException when no row matches. The
 * static read, search, count, sum, max and min methods run SELECTs and fill objects through
 * loadResultSet.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenshpNomLngFeedgas     
{ 
     
    //  Atributos 
    private String codNom; 
    /**
     * Every column uses the same three-field pattern. The Null flag starts true and the Modified
     * flag starts false, so a new object writes nothing for a column until a setter or setNull
     * marks it. loadResultSet sets the Null flags from the row but leaves the Modified flags as
     * they were.
     */
    private boolean codNomNull = true;
    private boolean codNomModified = false;
    /**
     * F_LG is the second of the three key columns that read, update and delete put into their
     * WHERE clauses.
     */
    private String fLg; 
    private boolean fLgNull = true;
    private boolean fLgModified = false;
    /**
     * FECHA_HORA is the third key column. It can be set by setFechaHora, which passes the value
     * through simpleDateWithoutTime, or by setFechaHoraExtended, which stores it as given.
     */
    private Date fechaHora; 
    private boolean fechaHoraNull = true;
    private boolean fechaHoraModified = false;
    private Date fecHorCreacion; 
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    /**
     * Version number of the row as last read or written. Update and delete match it in their WHERE
     * clauses, insert always stores 1, and update advances it by one before writing.
     */
    private long optimistLock; 
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String codUsuarioAct; 
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * For the double and long columns, a null column leaves 0 in the value field, so only the Null
     * flag tells SQL NULL apart from a real zero.
     */
    private double volumen; 
    private boolean volumenNull = true;
    private boolean volumenModified = false;
    private double energiaMmbtu; 
    private boolean energiaMmbtuNull = true;
    private boolean energiaMmbtuModified = false;
    private double energiaKwh; 
    private boolean energiaKwhNull = true;
    private boolean energiaKwhModified = false;
    /**
     * Stored and written with the same date handling as FECHA_HORA, but it is not part of the key.
     */
    private Date fecHorAct; 
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String programaAct; 
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    
    //  M\u00e9todos Get y Set para cada Atributo 
    
    /**
    Obtienes el valor del campo sin eliminar los espacios por la derecha
    @return  String 
    */
    public String getCodNom ()
    {
        // Both a Java null and the four-letter text "null" come back as an empty string, so this
        // getter cannot tell them from a stored empty value. isNullCodNom reports the actual null
        // state.
        if (codNom == null)
        {
            return "";
        }
        if (codNom.compareTo("null")==0)
        {
	          return "";
        }
        return codNom;
    }
    
    /**
     * Clears the null flag even when _codNom is null, so insert and update take the quoted-string
     * branch for it. setNullCodNom is what makes them write SQL NULL.
     */
    public void setCodNom (String _codNom)
    {
        codNom = _codNom;
        codNomModified = true;
        codNomNull = false;
    }
	   
	  /**
	   * Marks the column as modified, so the next insert or update writes null for COD_NOM
	   * explicitly instead of leaving it out.
	   */
	  public void setNullCodNom ()
    {
	      codNom = null;
        codNomModified = true;
        codNomNull = true;
    }
	
    public boolean isNullCodNom ()
    {
        return codNomNull;
    }
    /**
    Obtienes el valor del campo sin eliminar los espacios por la derecha
    @return  String 
    */
    public String getFLg ()
    {
        // Same mapping as getCodNom: null or the text "null" yields "".
        if (fLg == null)
        {
            return "";
        }
        if (fLg.compareTo("null")==0)
        {
	          return "";
        }
        return fLg;
    }
    
    public void setFLg (String _fLg)
    {
        fLg = _fLg;
        fLgModified = true;
        fLgNull = false;
    }
	   
	  public void setNullFLg ()
    {
	      fLg = null;
        fLgModified = true;
        fLgNull = true;
    }
	
    public boolean isNullFLg ()
    {
        return fLgNull;
    }
    /**
    Obtienes el valor del campo como java.sql.Date
    @return  java.sql.Date 
    */
    public Date getFechaHora ()
    {
        return fechaHora;
    }
    
    /**
    Setea la fecha ajustada al inicio del d\u00eda
   @param      _fechaHora   - java.sql.Date
   */
    public void setFechaHora (Date _fechaHora)
    {
       // Unlike setFechaHoraExtended, this passes the value through simpleDateWithoutTime. Because
       // FECHA_HORA is a key column, the stored value must equal the row's value, as rendered by
       // simpleDateToFullString, for read, update and delete to find the row.
       fechaHora = SQLLanguageHelper.simpleDateWithoutTime(_fechaHora);
       fechaHoraModified = true;
       fechaHoraNull = false;
    }
    
    /**
     * Stores the argument unchanged. copy uses this so the copied date is exactly the source
     * value.
     */
    public void setFechaHoraExtended (Date _fechaHora)
    {
       fechaHora = _fechaHora;
       fechaHoraModified = true;
       fechaHoraNull = false;
    }
	   
	  public void setNullFechaHora ()
    {
	      fechaHora = null;
        fechaHoraModified = true;
        fechaHoraNull = true;
    }
	
    public boolean isNullFechaHora ()
    {
        return fechaHoraNull;
    }
    /**
    Obtienes el valor del campo como java.sql.Date
    @return  java.sql.Date 
    */
    public Date getFecHorCreacion ()
    {
        return fecHorCreacion;
    }
    
    /**
    Setea la fecha ajustada al inicio del d\u00eda
   @param      _fecHorCreacion   - java.sql.Date
   */
    public void setFecHorCreacion (Date _fecHorCreacion)
    {
       // Passes the value through simpleDateWithoutTime; setFecHorCreacionExtended stores it
       // untouched.
       fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
       fecHorCreacionModified = true;
       fecHorCreacionNull = false;
    }
    
    public void setFecHorCreacionExtended (Date _fecHorCreacion)
    {
       fecHorCreacion = _fecHorCreacion;
       fecHorCreacionModified = true;
       fecHorCreacionNull = false;
    }
	   
	  public void setNullFecHorCreacion ()
    {
	      fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }
	
    public boolean isNullFecHorCreacion ()
    {
        return fecHorCreacionNull;
    }
    
    public long getOptimistLock ()
    {
        return optimistLock;
    }
    
    /**
     * No range check is made. update later advances from whatever is set here, so 42 becomes 43
     * and 99 becomes 0.
     */
    public void setOptimistLock (long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
	   
	  public void setNullOptimistLock ()
    {
	      // A null lock leaves 0 in the field, so update and delete compare OPTIMIST_LOCK with 0
	      // in their WHERE clauses.
	      optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
	/**
	 * Returns SUM(OPTIMIST_LOCK) over the rows matching the raw SQL condition _where;
	 * sumByCriteria describes the case with no matching rows.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
	    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
    public boolean isNullOptimistLock ()
    {
        return optimistLockNull;
    }
    /**
    Obtienes el valor del campo sin eliminar los espacios por la derecha
    @return  String 
    */
    public String getCodUsuarioAct ()
    {
        // Same mapping as getCodNom: null or the text "null" yields "".
        if (codUsuarioAct == null)
        {
            return "";
        }
        if (codUsuarioAct.compareTo("null")==0)
        {
	          return "";
        }
        return codUsuarioAct;
    }
    
    public void setCodUsuarioAct (String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = false;
    }
	   
	  public void setNullCodUsuarioAct ()
    {
	      codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
	
    public boolean isNullCodUsuarioAct ()
    {
        return codUsuarioActNull;
    }
    
    /**
     * Returns 0 when the column is null; use isNullVolumen to tell the two apart.
     */
    public double getVolumen ()
    {
        return volumen;
    }
    
    public void setVolumen (double _volumen)
    {
        volumen = _volumen;
        volumenModified = true;
        volumenNull = false;
    }
	   
	  public void setNullVolumen ()
    {
	      volumen = 0;
        volumenModified = true;
        volumenNull = true;
    }
	/**
	 * Totals VOLUMEN over the rows matching _where; with no matching rows the result is 0.0.
	 */
	public static double sumVolumen(Connection _connection, String _where) throws SQLException
	{
	    return sumByCriteria(_connection, _where, "VOLUMEN");
	}
    public boolean isNullVolumen ()
    {
        return volumenNull;
    }
    
    public double getEnergiaMmbtu ()
    {
        return energiaMmbtu;
    }
    
    public void setEnergiaMmbtu (double _energiaMmbtu)
    {
        energiaMmbtu = _energiaMmbtu;
        energiaMmbtuModified = true;
        energiaMmbtuNull = false;
    }
	   
	  public void setNullEnergiaMmbtu ()
    {
	      energiaMmbtu = 0;
        energiaMmbtuModified = true;
        energiaMmbtuNull = true;
    }
	/**
	 * Totals ENERGIA_MMBTU over the rows matching _where, using the same rules as sumVolumen.
	 */
	public static double sumEnergiaMmbtu(Connection _connection, String _where) throws SQLException
	{
	    return sumByCriteria(_connection, _where, "ENERGIA_MMBTU");
	}
    public boolean isNullEnergiaMmbtu ()
    {
        return energiaMmbtuNull;
    }
    
    public double getEnergiaKwh ()
    {
        return energiaKwh;
    }
    
    public void setEnergiaKwh (double _energiaKwh)
    {
        energiaKwh = _energiaKwh;
        energiaKwhModified = true;
        energiaKwhNull = false;
    }
	   
	  public void setNullEnergiaKwh ()
    {
	      energiaKwh = 0;
        energiaKwhModified = true;
        energiaKwhNull = true;
    }
	/**
	 * Totals ENERGIA_KWH over the rows matching _where, using the same rules as sumVolumen.
	 */
	public static double sumEnergiaKwh(Connection _connection, String _where) throws SQLException
	{
	    return sumByCriteria(_connection, _where, "ENERGIA_KWH");
	}
    public boolean isNullEnergiaKwh ()
    {
        return energiaKwhNull;
    }
    /**
    Obtienes el valor del campo como java.sql.Date
    @return  java.sql.Date 
    */
    public Date getFecHorAct ()
    {
        return fecHorAct;
    }
    
    /**
    Setea la fecha ajustada al inicio del d\u00eda
   @param      _fecHorAct   - java.sql.Date
   */
    public void setFecHorAct (Date _fecHorAct)
    {
       // Passes the value through simpleDateWithoutTime; setFecHorActExtended keeps the given
       // value instead.
       fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
       fecHorActModified = true;
       fecHorActNull = false;
    }
    
    public void setFecHorActExtended (Date _fecHorAct)
    {
       fecHorAct = _fecHorAct;
       fecHorActModified = true;
       fecHorActNull = false;
    }
	   
	  public void setNullFecHorAct ()
    {
	      fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
	
    public boolean isNullFecHorAct ()
    {
        return fecHorActNull;
    }
    /**
    Obtienes el valor del campo sin eliminar los espacios por la derecha
    @return  String 
    */
    public String getProgramaAct ()
    {
        // Same mapping as getCodNom: null or the text "null" yields "".
        if (programaAct == null)
        {
            return "";
        }
        if (programaAct.compareTo("null")==0)
        {
	          return "";
        }
        return programaAct;
    }
    
    /**
     * As with setCodNom, passing null still clears the null flag; use setNullProgramaAct to write
     * SQL NULL.
     */
    public void setProgramaAct (String _programaAct)
    {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = false;
    }
	   
	  public void setNullProgramaAct ()
    {
	      programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }
	
    public boolean isNullProgramaAct ()
    {
        return programaActNull;
    }
    
    /**
     * Builds a new object through the public setters, so every column of the copy is marked
     * modified whatever the source's flags were. An insert of the copy therefore lists all eleven
     * columns. String values are read through the getters, so a source holding the text "null"
     * copies as "" with its null flag false.
     */
    public CenshpNomLngFeedgas copy()
    {
        CenshpNomLngFeedgas newObj = new CenshpNomLngFeedgas();
    
        if (codNomNull)
        {
            newObj.setNullCodNom();
        }
        else
        {
            newObj.setCodNom(this.getCodNom());
        }
        if (fLgNull)
        {
            newObj.setNullFLg();
        }
        else
        {
            newObj.setFLg(this.getFLg());
        }
        if (fechaHoraNull)
        {
            newObj.setNullFechaHora();
        }
        else
        {
            // The Extended setter copies the date as it is, without passing it through
            // simpleDateWithoutTime the way setFechaHora would.
            newObj.setFechaHoraExtended(this.getFechaHora());
        }
        if (fecHorCreacionNull)
        {
            newObj.setNullFecHorCreacion();
        }
        else
        {
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }
        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if (volumenNull)
        {
            newObj.setNullVolumen();
        }
        else
        {
            newObj.setVolumen(this.getVolumen());
        }
        if (energiaMmbtuNull)
        {
            newObj.setNullEnergiaMmbtu();
        }
        else
        {
            newObj.setEnergiaMmbtu(this.getEnergiaMmbtu());
        }
        if (energiaKwhNull)
        {
            newObj.setNullEnergiaKwh();
        }
        else
        {
            newObj.setEnergiaKwh(this.getEnergiaKwh());
        }
        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if (programaActNull)
        {
            newObj.setNullProgramaAct();
        }
        else
        {
            newObj.setProgramaAct(this.getProgramaAct());
        }
        return newObj;
    }

    /**
     * Only calls Pool.getInstance and drops the result; it sets no field of this object.
     */
    public void newId()
      throws SQLException
    {
        Pool.getInstance();
    }
    
    /**
     * Builds the column list and the value list in step, one pair per modified column, with
     * lb_FirstTime deciding whether a leading comma is needed. Example: after setCodNom("N1") and
     * setVolumen(2.5) on a new object, the statement is INSERT INTO CENSHP_NOM_LNG_FEEDGAS
     * (COD_NOM,OPTIMIST_LOCK,VOLUMEN) VALUES ('N1',1,2.5). Returns true once executeUpdate
     * completes.
     */
    public boolean insert(Connection _connection)
      throws SQLException
    {
        String ls_columns = new String();
        String ls_values = new String();
        boolean lb_FirstTime = true;
    
        if (this.codNomModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "COD_NOM";  
                if (this.codNomNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    // Text values are passed through SQLLanguageHelper.escapeQuote and then
                    // wrapped in single quotes.
                    ls_values += "'"+SQLLanguageHelper.escapeQuote(this.codNom)+"'";  
                }
            }
            else
            {
                ls_columns += ",COD_NOM";  
                if (this.codNomNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ",'"+SQLLanguageHelper.escapeQuote(this.codNom)+"'";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.fLgModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "F_LG";  
                if (this.fLgNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    ls_values += "'"+SQLLanguageHelper.escapeQuote(this.fLg)+"'";  
                }
            }
            else
            {
                ls_columns += ",F_LG";  
                if (this.fLgNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ",'"+SQLLanguageHelper.escapeQuote(this.fLg)+"'";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.fechaHoraModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "FECHA_HORA";  
                if (this.fechaHoraNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    // The date text comes from simpleDateToFullString and the database parses it
                    // with the mask YYYY-MM-DD HH24:MI:SS, so both must describe the same layout.
                    ls_values += "TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            else
            {
                ls_columns += ",FECHA_HORA";  
                if (this.fechaHoraNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ",TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.fecHorCreacionModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "FEC_HOR_CREACION";  
                if (this.fecHorCreacionNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    ls_values += "TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorCreacion)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            else
            {
                ls_columns += ",FEC_HOR_CREACION";  
                if (this.fecHorCreacionNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ",TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorCreacion)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            lb_FirstTime = false;
        }
        // Forces the version to 1 and sets its modified flag, so every inserted row starts at
        // version 1 whatever was set before. The field keeps 1 afterwards, which matches the new
        // row for a later update or delete.
        setOptimistLock(1);
        // OPTIMIST_LOCK is added whether or not other columns came before it; lb_FirstTime only
        // decides whether a comma goes in front.
        if (lb_FirstTime)
        {
            lb_FirstTime = false;
            ls_columns += "OPTIMIST_LOCK";  
            if (this.optimistLockNull)
            {
                ls_values += "null";  
            }
            else
            {
                ls_values += this.optimistLock; 
            }
        }
        else
        {
            ls_columns += ",OPTIMIST_LOCK";  
            if (this.optimistLockNull)
            {
                ls_values += ",null";  
            }
            else
            {
                ls_values += ","+this.optimistLock; 
            }
        }
        if (this.codUsuarioActModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "COD_USUARIO_ACT";  
                if (this.codUsuarioActNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    ls_values += "'"+SQLLanguageHelper.escapeQuote(this.codUsuarioAct)+"'";  
                }
            }
            else
            {
                ls_columns += ",COD_USUARIO_ACT";  
                if (this.codUsuarioActNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ",'"+SQLLanguageHelper.escapeQuote(this.codUsuarioAct)+"'";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.volumenModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "VOLUMEN";  
                if (this.volumenNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    // A double is added in Java's own text form, such as 2.5, or 1.0E7 for ten
                    // million.
                    ls_values += this.volumen; 
                }
            }
            else
            {
                ls_columns += ",VOLUMEN";  
                if (this.volumenNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ","+this.volumen; 
                }
            }
            lb_FirstTime = false;
        }
        if (this.energiaMmbtuModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "ENERGIA_MMBTU";  
                if (this.energiaMmbtuNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    ls_values += this.energiaMmbtu; 
                }
            }
            else
            {
                ls_columns += ",ENERGIA_MMBTU";  
                if (this.energiaMmbtuNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ","+this.energiaMmbtu; 
                }
            }
            lb_FirstTime = false;
        }
        if (this.energiaKwhModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "ENERGIA_KWH";  
                if (this.energiaKwhNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    ls_values += this.energiaKwh; 
                }
            }
            else
            {
                ls_columns += ",ENERGIA_KWH";  
                if (this.energiaKwhNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ","+this.energiaKwh; 
                }
            }
            lb_FirstTime = false;
        }
        if (this.fecHorActModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "FEC_HOR_ACT";  
                if (this.fecHorActNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    ls_values += "TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            else
            {
                ls_columns += ",FEC_HOR_ACT";  
                if (this.fecHorActNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ",TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.programaActModified)
        {
            if (lb_FirstTime)
            {
                ls_columns += "PROGRAMA_ACT";  
                if (this.programaActNull)
                {
                    ls_values += "null";  
                }
                else
                {
                    ls_values += "'"+SQLLanguageHelper.escapeQuote(this.programaAct)+"'";  
                }
            }
            else
            {
                ls_columns += ",PROGRAMA_ACT";  
                if (this.programaActNull)
                {
                    ls_values += ",null";  
                }
                else
                {
                    ls_values += ",'"+SQLLanguageHelper.escapeQuote(this.programaAct)+"'";  
                }
            }
            lb_FirstTime = false;
        }
        // The OPTIMIST_LOCK step above always clears lb_FirstTime, so execution reaches the INSERT
        // on every call.
        if (lb_FirstTime) return false;
        Statement myStatement = null;
        try
        {
            myStatement=_connection.createStatement();
            // No commit is issued here, so whether the row is committed depends on the caller's
            // connection.
            myStatement.executeUpdate("INSERT INTO CENSHP_NOM_LNG_FEEDGAS ("+ls_columns+") VALUES ("+ls_values+")");
            myStatement.close();
            return true;
        }
        catch (SQLException e)
        {
            // Closes the statement before rethrowing, so the SQLException reaches the caller
            // unchanged.
            if (myStatement != null)
            {
                myStatement.close();
            }
            throw e;
        }
    }
    
    /**
     * Checks the version twice. It first counts rows that have the same key and the current lock,
     * then runs an UPDATE whose WHERE repeats the key and the old lock. Example: a row read with
     * lock 7 and then setVolumen(3.0) gives SET OPTIMIST_LOCK=8,VOLUMEN=3.0 ... AND OPTIMIST_LOCK
     * = 7. The WHERE uses the current key fields, so after a key setter both statements look for a
     * row that already holds the new key.
     */
    public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
    {
        // Saved before the lock is advanced below, because the UPDATE must match the version still
        // stored in the table.
        long oldOptimistLock = this.optimistLock;
        String ls_setValues = new String();
        String ls_where = new String();
        boolean lb_FirstTime = true;
        ResultSet ls_rs = null;
        Statement myStatement = null;
        long ll_recordCount = 0;
        try
        {
            myStatement=_connection.createStatement();
            ls_where = 
                    "COD_NOM "+" = '"+SQLLanguageHelper.escapeQuote(this.codNom)+"'"+
                " AND "+"F_LG "+" = '"+SQLLanguageHelper.escapeQuote(this.fLg)+"'"+
                " AND "+"FECHA_HORA"+"=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')"+
                " AND "+"OPTIMIST_LOCK = "+this.optimistLock; // se intenta actualizar el registro con el optimist lock viejo
            // COUNT(*) always returns exactly one row, so the result of next() is not tested.
            ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_LNG_FEEDGAS WHERE "+ls_where);
            ls_rs.next();
            ll_recordCount = ls_rs.getLong("RECORD_COUNT");
            ls_rs.close();
            myStatement.close();
        }
        catch (SQLException e)
        {
            // An SQLException from the count is not rethrown. The resources are closed,
            // ll_recordCount stays 0, and the check below reports it as
            // GcgcCorruptedRegisterException.
            if (ls_rs != null)
            {
                ls_rs.close();
            }
            if (myStatement != null)
            {
                myStatement.close();
            }
        }
        // The count's WHERE, which included the lock, is discarded. A key-only WHERE is rebuilt
        // after SET, and the old lock is added in the UPDATE itself.
        ls_where = "";
        // No matching row means either the key no longer exists or another writer has already
        // advanced the version.
        if (ll_recordCount == 0)
        {
            throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo."); 
        }
        if (this.codNomModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "COD_NOM";  
                if (this.codNomNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "='"+SQLLanguageHelper.escapeQuote(this.codNom)+"'";  
                }
            }
            else
            {
                ls_setValues += ",COD_NOM";  
                if (this.codNomNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "='"+SQLLanguageHelper.escapeQuote(this.codNom)+"'";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.fLgModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "F_LG";  
                if (this.fLgNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "='"+SQLLanguageHelper.escapeQuote(this.fLg)+"'";  
                }
            }
            else
            {
                ls_setValues += ",F_LG";  
                if (this.fLgNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "='"+SQLLanguageHelper.escapeQuote(this.fLg)+"'";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.fechaHoraModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "FECHA_HORA";  
                if (this.fechaHoraNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            else
            {
                ls_setValues += ",FECHA_HORA";  
                if (this.fechaHoraNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.fecHorCreacionModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "FEC_HOR_CREACION";  
                if (this.fecHorCreacionNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorCreacion)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            else
            {
                ls_setValues += ",FEC_HOR_CREACION";  
                if (this.fecHorCreacionNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorCreacion)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            lb_FirstTime = false;
        }
        // The in-memory lock is advanced first (7 becomes 8) and that new value is written.
        // setOptimistLock also sets the modified and non-null flags, and the field keeps the new
        // value even when the UPDATE later finds no row.
        if (lb_FirstTime)
        {
            lb_FirstTime = false;
            ls_setValues += "OPTIMIST_LOCK";  
            // With a null lock the column is set to SQL NULL and is not advanced.
            if (this.optimistLockNull)
            {
                ls_setValues += "=null";  
            }
            else
            {
                // A lock of 99 wraps to 0. Any other value, including one above 99 set through
                // setOptimistLock, just gains one.
                if (this.optimistLock == 99)
                {
                    setOptimistLock(0);
                }
                else
                {
                    setOptimistLock(this.optimistLock + 1);
                }
                ls_setValues += "="+this.optimistLock; 
            }
        }
        else
        {
            ls_setValues += ",OPTIMIST_LOCK";  
            if (this.optimistLockNull)
            {
                ls_setValues += "=null";  
            }
            else
            {
                if (this.optimistLock == 99)
                {
                    setOptimistLock(0);
                }
                else
                {
                    setOptimistLock(this.optimistLock + 1);
                }
                ls_setValues += "="+this.optimistLock; 
            }
        }
        if (this.codUsuarioActModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "COD_USUARIO_ACT";  
                if (this.codUsuarioActNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "='"+SQLLanguageHelper.escapeQuote(this.codUsuarioAct)+"'";  
                }
            }
            else
            {
                ls_setValues += ",COD_USUARIO_ACT";  
                if (this.codUsuarioActNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "='"+SQLLanguageHelper.escapeQuote(this.codUsuarioAct)+"'";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.volumenModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "VOLUMEN";  
                if (this.volumenNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "="+this.volumen; 
                }
            }
            else
            {
                ls_setValues += ",VOLUMEN";  
                if (this.volumenNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "="+this.volumen; 
                }
            }
            lb_FirstTime = false;
        }
        if (this.energiaMmbtuModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "ENERGIA_MMBTU";  
                if (this.energiaMmbtuNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "="+this.energiaMmbtu; 
                }
            }
            else
            {
                ls_setValues += ",ENERGIA_MMBTU";  
                if (this.energiaMmbtuNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "="+this.energiaMmbtu; 
                }
            }
            lb_FirstTime = false;
        }
        if (this.energiaKwhModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "ENERGIA_KWH";  
                if (this.energiaKwhNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "="+this.energiaKwh; 
                }
            }
            else
            {
                ls_setValues += ",ENERGIA_KWH";  
                if (this.energiaKwhNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "="+this.energiaKwh; 
                }
            }
            lb_FirstTime = false;
        }
        if (this.fecHorActModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "FEC_HOR_ACT";  
                if (this.fecHorActNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            else
            {
                ls_setValues += ",FEC_HOR_ACT";  
                if (this.fecHorActNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
                }
            }
            lb_FirstTime = false;
        }
        if (this.programaActModified)
        {
            if (lb_FirstTime)
            {
                ls_setValues += "PROGRAMA_ACT";  
                if (this.programaActNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "='"+SQLLanguageHelper.escapeQuote(this.programaAct)+"'";  
                }
            }
            else
            {
                ls_setValues += ",PROGRAMA_ACT";  
                if (this.programaActNull)
                {
                    ls_setValues += "=null";  
                }
                else
                {
                    ls_setValues += "='"+SQLLanguageHelper.escapeQuote(this.programaAct)+"'";  
                }
            }
            lb_FirstTime = false;
        }
        if (lb_FirstTime) return false;
        // Rebuilds the WHERE from the three key columns in the fixed order COD_NOM, F_LG,
        // FECHA_HORA. lb_FirstTime is set by hand so that only the first column gets no AND.
        lb_FirstTime = true;
        if (lb_FirstTime)
        {
            ls_where += "COD_NOM";  
            ls_where += "='"+SQLLanguageHelper.escapeQuote(this.codNom)+"'";  
        }
        else
        {
            ls_where += " AND COD_NOM";  
            ls_where += "='"+SQLLanguageHelper.escapeQuote(this.codNom)+"'";  
        }
        lb_FirstTime = false;
        if (lb_FirstTime)
        {
            ls_where += "F_LG";  
            ls_where += "='"+SQLLanguageHelper.escapeQuote(this.fLg)+"'";  
        }
        else
        {
            ls_where += " AND F_LG";  
            ls_where += "='"+SQLLanguageHelper.escapeQuote(this.fLg)+"'";  
        }
        lb_FirstTime = false;
        if (lb_FirstTime)
        {
            ls_where += "FECHA_HORA";  
            ls_where += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
        }
        else
        {
            ls_where += " AND FECHA_HORA";  
            ls_where += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
        }
        lb_FirstTime = false;
        try
        {
            myStatement=_connection.createStatement();
            // The version test is repeated in the UPDATE itself, because another session may
            // change the row between the count and this statement.
            int rows = myStatement.executeUpdate("UPDATE CENSHP_NOM_LNG_FEEDGAS SET "+ls_setValues+" WHERE "+ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock);
            myStatement.close();
            // Zero rows updated is reported with the same GcgcCorruptedRegisterException as a zero
            // count.
            if (rows == 0)
                throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
            return true;
        }
        catch (SQLException e)
        {
            if (myStatement != null)
            {
                myStatement.close();
            }
            throw e;
        }
    }
    
    /**
     * Uses the same two-step check as update: it counts rows with the key and the current lock,
     * then deletes with the key and the lock. Unlike update, the lock is not advanced and
     * this.optimistLock is used directly, so after a failed delete the object still holds the
     * version it was read with.
     */
    public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
    {
        String ls_where = new String();
        boolean lb_FirstTime = true;
        ResultSet ls_rs = null;
        Statement myStatement = null;
        long ll_recordCount = 0;
        try
        {
            myStatement=_connection.createStatement();
            // The WHERE is built from the current field values, so the row must be loaded or its
            // key and lock set before calling delete.
            ls_where = 
                    "COD_NOM "+" = '"+SQLLanguageHelper.escapeQuote(this.codNom)+"'"+
                " AND "+"F_LG "+" = '"+SQLLanguageHelper.escapeQuote(this.fLg)+"'"+
                " AND "+"FECHA_HORA"+"=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')"+
                " AND "+"OPTIMIST_LOCK = "+this.optimistLock; // se intenta actualizar el registro con el optimist lock viejo
            ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_LNG_FEEDGAS WHERE "+ls_where);
            ls_rs.next();
            ll_recordCount = ls_rs.getLong("RECORD_COUNT");
            ls_rs.close();
            myStatement.close();
        }
        catch (SQLException e)
        {
            if (ls_rs != null)
            {
                ls_rs.close();
            }
            if (myStatement != null)
            {
                myStatement.close();
            }
        }
        // The lock is left out of the rebuilt WHERE here and added in the DELETE statement.
        ls_where = "";
        if (ll_recordCount == 0)
        {
            throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo."); 
        }
        // lb_FirstTime is still true at this point, so COD_NOM opens the clause without AND; it is
        // then cleared for F_LG and FECHA_HORA.
        if (lb_FirstTime)
        {
            ls_where += "COD_NOM";  
            ls_where += "='"+SQLLanguageHelper.escapeQuote(this.codNom)+"'";  
        }
        else
        {
            ls_where += " AND COD_NOM";  
            ls_where += "='"+SQLLanguageHelper.escapeQuote(this.codNom)+"'";  
        }
        lb_FirstTime = false;
        if (lb_FirstTime)
        {
            ls_where += "F_LG";  
            ls_where += "='"+SQLLanguageHelper.escapeQuote(this.fLg)+"'";  
        }
        else
        {
            ls_where += " AND F_LG";  
            ls_where += "='"+SQLLanguageHelper.escapeQuote(this.fLg)+"'";  
        }
        lb_FirstTime = false;
        if (lb_FirstTime)
        {
            ls_where += "FECHA_HORA";  
            ls_where += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
        }
        else
        {
            ls_where += " AND FECHA_HORA";  
            ls_where += "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
        }
        lb_FirstTime = false;
        try
        {
            myStatement=_connection.createStatement();
            // Uses the lock as read, not advanced, since the row is removed rather than rewritten.
            int rows = myStatement.executeUpdate("DELETE CENSHP_NOM_LNG_FEEDGAS WHERE "+ls_where + " AND OPTIMIST_LOCK = " + this.optimistLock);
            myStatement.close();
            if (rows == 0)
                throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
            return true;
        }
        catch (SQLException e)
        {
            if (myStatement != null)
            {
                myStatement.close();
            }
            throw e;
        }
    }
    
    /**
     * Looks up a row by its full key and fills a new object through loadResultSet. Returns null
     * when no row matches; if several rows match, only the first one returned is used. All
     * modified flags of the result are false, so a following update writes only OPTIMIST_LOCK and
     * the columns set afterwards.
     */
    public static  CenshpNomLngFeedgas read(Connection _connection, String _codNom, String _fLg, Date _fechaHora)
      throws SQLException
    {
        String ls_where = new String();
        CenshpNomLngFeedgas ls_CenshpNomLngFeedgas = new CenshpNomLngFeedgas();
    
        ls_where =     "COD_NOM "+" = '"+SQLLanguageHelper.escapeQuote(_codNom)+"'"+
                " AND "+"F_LG "+" = '"+SQLLanguageHelper.escapeQuote(_fLg)+"'"+
                " AND "+"FECHA_HORA"+"=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(_fechaHora)+"' ,'YYYY-MM-DD HH24:MI:SS')";  
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery("SELECT * FROM CENSHP_NOM_LNG_FEEDGAS WHERE "+ls_where);
        if (ls_rs.next())
        {
            ls_CenshpNomLngFeedgas.loadResultSet(ls_rs);
        }
        else
        {
            ls_CenshpNomLngFeedgas = null;
        }
        ls_rs.close();
        myStatement.close();
        return ls_CenshpNomLngFeedgas;
    }
    
    /**
     * Copies every column from the current row of _rs into this object, so the caller must
     * position the cursor first. Each wasNull call follows the last getter of its column, so the
     * null flags match the row. The modified flags are left unchanged.
     */
    public void loadResultSet(ResultSet _rs)
      throws SQLException
    {
        this.codNom = _rs.getString("COD_NOM");  
        this.codNomNull = _rs.wasNull();
        this.fLg = _rs.getString("F_LG");  
        this.fLgNull = _rs.wasNull();
        // FECHA_HORA and FEC_HOR_ACT are read as Timestamps and turned into java.sql.Date values
        // holding the same milliseconds, while FEC_HOR_CREACION is read with getDate.
        if (_rs.getTimestamp("FECHA_HORA") != null)
        {
            this.fechaHora = new Date(_rs.getTimestamp("FECHA_HORA").getTime());
        }
        else
        {
            this.fechaHora = null;
        }
        this.fechaHoraNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null)
        {
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }
        else
        {
            this.fecHorCreacion = null;
        }
        this.fecHorCreacionNull = _rs.wasNull();
        // getLong and getDouble return 0 for SQL NULL, so the value field becomes 0 and only the
        // Null flag records the null.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");  
        this.optimistLockNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");  
        this.codUsuarioActNull = _rs.wasNull();
        this.volumen = _rs.getDouble("VOLUMEN");  
        this.volumenNull = _rs.wasNull();
        this.energiaMmbtu = _rs.getDouble("ENERGIA_MMBTU");  
        this.energiaMmbtuNull = _rs.wasNull();
        this.energiaKwh = _rs.getDouble("ENERGIA_KWH");  
        this.energiaKwhNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_ACT") != null)
        {
            this.fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        }
        else
        {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();
        this.programaAct = _rs.getString("PROGRAMA_ACT");  
        this.programaActNull = _rs.wasNull();
    }
    
    /**
     * _where and _sort are inserted as raw SQL text after WHERE and ORDER BY; a null or blank
     * value leaves that clause out. Returns a Vector with one new object per row, in the order the
     * database returns them, or an empty Vector when no row matches.
     */
    public static  Vector search(Connection _connection, String _where, String _sort)
      throws SQLException
    {
        String query="SELECT * FROM CENSHP_NOM_LNG_FEEDGAS ";
        if (_where != null && _where.trim().compareTo("") != 0)
        {
            query += "WHERE "+_where+" ";
        }
        if (_sort != null && _sort.trim().compareTo("") != 0)
        {
            query += " ORDER BY "+_sort+" ";
        }
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpNomLngFeedgases = new Vector();
        while (ls_rs.next())
        {
            CenshpNomLngFeedgas myCenshpNomLngFeedgas = new CenshpNomLngFeedgas();
            myCenshpNomLngFeedgas.loadResultSet(ls_rs);
            myCenshpNomLngFeedgases.addElement(myCenshpNomLngFeedgas);
        }
        ls_rs.close();
        myStatement.close();
        return myCenshpNomLngFeedgases;
    }
    
    /**
     * Returns the number of rows matching _where, or of the whole table when _where is null or
     * blank.
     */
    public static long countByCriteria(Connection _connection, String _where)
      throws SQLException
    {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_LNG_FEEDGAS ";
        if (_where != null && _where.trim().compareTo("") != 0)
        {
            query += "WHERE "+_where+" ";
        }
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    /**
     * Totals one column, named as given inside SUM(). SUM over no matching rows is SQL NULL, which
     * getDouble turns into 0.0, so an empty set and a real zero total both return 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
    {
        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_NOM_LNG_FEEDGAS ";
        if (_where != null && _where.trim().compareTo("") != 0)
        {
            query += "WHERE "+_where+" ";
        }
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Applies _function to _columnName and converts the JDBC result: a BigDecimal becomes a
     * Double, a Timestamp becomes a java.sql.Date with the same milliseconds, and anything else is
     * returned as given. Returns null when no row comes back or when the aggregate is SQL NULL, as
     * with MAX over no matching rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException
    {
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_NOM_LNG_FEEDGAS ";
        if (_where != null && _where.trim().compareTo("") != 0)
        {
            query += "WHERE "+_where+" ";
        }
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double((((BigDecimal)obj_result).doubleValue()));
            }
            else
            if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Returns the largest value of _columnName among the rows matching _where, converted as in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
     * Returns the smallest value of _columnName among the rows matching _where, converted as in
     * functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

  }
