/*
 * Maps rows of table CENOPE_TEN_SEG_UF to Java objects and back through JDBC. Each of the ten
 * columns is held as a value with a null flag and a modified flag. Setters raise both flags, while
 * loading a row or a successful insert or update clears the modified flags, so insert and update
 * write only columns changed since then. OPTIMIST_LOCK acts as a version counter: inserts store 1,
 * and update and delete match the row by ID_TEN_SEG_UF plus the version last seen, throwing
 * GcgcCorruptedRegisterException when no row matches. Static methods read one row by id, list or
 * iterate rows filtered by caller-supplied SQL text, and compute COUNT, SUM, MIN and MAX over the
 * table.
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

public class CenopeTenSegUf
{
    /**
     * Binds all ten columns in table order and is used only by insertAll, whose bind sequence must
     * follow this column list exactly.
     */
    private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_TEN_SEG_UF(ID_TEN_SEG_UF,FECHA_VALOR,ID_UPS,V,Q,Q_MIN,Q_MAX,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both the key and the version the object last saw, so a row whose OPTIMIST_LOCK has
     * changed since it was loaded is left in place and the delete reports zero rows.
     */
    private static final String SQL_DELETE="DELETE FROM CENOPE_TEN_SEG_UF WHERE ID_TEN_SEG_UF=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ="SELECT * FROM CENOPE_TEN_SEG_UF WHERE ID_TEN_SEG_UF=?";

    /**
     * Every column uses three fields: the value, a Null flag that starts true, and a Modified flag
     * that starts false. A fresh object therefore reads as all-NULL, and an insert on it writes
     * only OPTIMIST_LOCK. Primitive values hold 0 while their Null flag is set.
     */
    private long idTenSegUf;
    private boolean idTenSegUfNull=true;
    private boolean idTenSegUfModified=false;
    private Date fechaValor;
    private boolean fechaValorNull=true;
    private boolean fechaValorModified=false;
    private long idUps;
    private boolean idUpsNull=true;
    private boolean idUpsModified=false;
    private double v;
    private boolean vNull=true;
    private boolean vModified=false;
    private double q;
    private boolean qNull=true;
    private boolean qModified=false;
    private double qMin;
    private boolean qMinNull=true;
    private boolean qMinModified=false;
    private double qMax;
    private boolean qMaxNull=true;
    private boolean qMaxModified=false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull=true;
    private boolean codUsuarioActModified=false;
    private Date fecHorAct;
    private boolean fecHorActNull=true;
    private boolean fecHorActModified=false;
    /**
     * Version number used in the WHERE clauses of update and delete; insert stores 1 and update
     * advances it as shown there.
     */
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;
    
    public long getIdTenSegUf()
    {
        return idTenSegUf;
    }

    /**
     * Clears the null flag as well, so a value of 0 set here is written as 0 and not as NULL.
     */
    public void setIdTenSegUf(long _idTenSegUf)
    {
        idTenSegUf=_idTenSegUf;
        idTenSegUfModified=true;
        idTenSegUfNull=false;
    }
    
    /**
     * Zeroes the primitive and raises both flags so insert and update bind SQL NULL for this
     * column; every other setNull method follows the same pattern.
     */
    public void setNullIdTenSegUf()
	{
		idTenSegUf=0;
		idTenSegUfModified=true;
		idTenSegUfNull=true;
	}

    /**
     * Sums the column over all rows matching _where, not this object's value; the other sumX
     * methods differ only in the column name passed to sumByCriteria.
     */
    public static double sumIdTenSegUf(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_TEN_SEG_UF");
    }
    
    public boolean isNullIdTenSegUf()
	{
		return idTenSegUfNull;
	}

    public Date getFechaValor()
    {
        return fechaValor;
    }

    public void setFechaValor(Date _fechaValor)
    {
        // The field keeps the helper's result, and the null flag follows that result rather than
        // the argument, so passing null marks the column NULL.
        this.fechaValor=SQLLanguageHelper.simpleDateWithoutTime(_fechaValor);
        fechaValorModified=true;
        fechaValorNull=this.fechaValor==null;
    }

    /** To store time with a date */
    public void setFechaValorExtended(Date _fechaValor)
    {
        // Stores the instant as given; insert and update bind it as a Timestamp, so any time of
        // day set here reaches the database.
        this.fechaValor=_fechaValor;
        fechaValorModified=true;
        fechaValorNull=this.fechaValor==null;
    }

    public void setNullFechaValor()
	{
		fechaValor=null;
		fechaValorModified=true;
		fechaValorNull=true;
	}
    
    public boolean isNullFechaValor()
	{
		return fechaValorNull;
	}

    public long getIdUps()
    {
        return idUps;
    }

    public void setIdUps(long _idUps)
    {
        idUps=_idUps;
        idUpsModified=true;
        idUpsNull=false;
    }
    
    public void setNullIdUps()
	{
                idUps=0;
		idUpsModified=true;
		idUpsNull=true;
	}

    public static double sumIdUps(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_UPS");
    }
    
    public boolean isNullIdUps()
	{
		return idUpsNull;
	}

    public double getV()
    {
        return v;
    }

    public void setV(double _v)
    {
        v=_v;
        vModified=true;
        vNull=false;
    }
    
    public void setNullV()
	{
		v=0;
		vModified=true;
		vNull=true;
	}

    public static double sumV(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "V");
    }
    
    public boolean isNullV()
	{
		return vNull;
	}

    public double getQ()
    {
        return q;
    }

    public void setQ(double _q)
    {
        q=_q;
        qModified=true;
        qNull=false;
    }
    
    public void setNullQ()
	{
		q=0;
		qModified=true;
		qNull=true;
	}

    public static double sumQ(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "Q");
    }
    
    public boolean isNullQ()
	{
		return qNull;
	}

    public double getQMin()
    {
        return qMin;
    }

    public void setQMin(double _qMin)
    {
        qMin=_qMin;
        qMinModified=true;
        qMinNull=false;
    }
    
    public void setNullQMin()
	{
		qMin=0;
		qMinModified=true;
		qMinNull=true;
	}

    public static double sumQMin(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "Q_MIN");
    }
    
    public boolean isNullQMin()
	{
		return qMinNull;
	}

    public double getQMax()
    {
        return qMax;
    }

    public void setQMax(double _qMax)
    {
        qMax=_qMax;
        qMaxModified=true;
        qMaxNull=false;
    }
    
    public void setNullQMax()
	{
		qMax=0;
		qMaxModified=true;
		qMaxNull=true;
	}

    public static double sumQMax(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "Q_MAX");
    }
    
    public boolean isNullQMax()
	{
		return qMaxNull;
	}

    public String getCodUsuarioAct()
    {
        // Both a Java null and the four-letter text "null" come back as an empty string, while
        // isNullCodUsuarioAct still reports only the null flag. For example, after
        // setCodUsuarioAct("null") the getter returns "" but isNullCodUsuarioAct() is false.
        if (this.codUsuarioAct==null)
            return "";
    
        if (this.codUsuarioAct.equals("null"))
            return "";

        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct=_codUsuarioAct;
        codUsuarioActModified=true;
        // The null flag is derived from the argument, so setCodUsuarioAct(null) has the same
        // effect as setNullCodUsuarioAct.
        codUsuarioActNull=codUsuarioAct==null;
    }
    
    public void setNullCodUsuarioAct()
	{
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}
    
    public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct)
    {
        // Same handling as setFechaValor: the null flag follows the helper's result.
        this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified=true;
        fecHorActNull=this.fecHorAct==null;
    }

    /** To store time with a date */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        this.fecHorAct=_fecHorAct;
        fecHorActModified=true;
        fecHorActNull=this.fecHorAct==null;
    }

    public void setNullFecHorAct()
	{
		fecHorAct=null;
		fecHorActModified=true;
		fecHorActNull=true;
	}
    
    public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

    public long getOptimistLock()
    {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock)
    {
        optimistLock=_optimistLock;
        optimistLockModified=true;
        optimistLockNull=false;
    }
    
    public void setNullOptimistLock()
	{
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

    /**
     * Builds a new object through its setters, so every Modified flag on the copy is raised and a
     * later insert on it writes every column. The Date fields are assigned, not cloned, so the
     * copy and this object share the same Date instances.
     */
    public CenopeTenSegUf copy()
    {
        CenopeTenSegUf newObj=new CenopeTenSegUf();

		if (idTenSegUfNull)
		{
			newObj.setNullIdTenSegUf();
		}
		else
		{
			newObj.setIdTenSegUf(getIdTenSegUf());
		}
        if (fechaValorNull)
        {
            newObj.setNullFechaValor();
        }
        else
        {
            // The Extended setter keeps any time part that a plain setter would pass through
            // SQLLanguageHelper.
            newObj.setFechaValorExtended(getFechaValor());
        }
		if (idUpsNull)
		{
			newObj.setNullIdUps();
		}
		else
		{
			newObj.setIdUps(getIdUps());
		}
		if (vNull)
		{
			newObj.setNullV();
		}
		else
		{
			newObj.setV(getV());
		}
		if (qNull)
		{
			newObj.setNullQ();
		}
		else
		{
			newObj.setQ(getQ());
		}
		if (qMinNull)
		{
			newObj.setNullQMin();
		}
		else
		{
			newObj.setQMin(getQMin());
		}
		if (qMaxNull)
		{
			newObj.setNullQMax();
		}
		else
		{
			newObj.setQMax(getQMax());
		}
		if (codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			// Goes through the getter, so a stored text "null" becomes "" in the copy while its
			// null flag stays false.
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorActExtended(getFecHorAct());
        }
		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
        return newObj;
    }
    
    /**
     * Called after each successful write or load, so a following update sends only columns changed
     * after that point.
     */
    protected void resetModifiedFlags()
    {
		idTenSegUfModified=false;
		fechaValorModified=false;
		idUpsModified=false;
		vModified=false;
		qModified=false;
		qMinModified=false;
		qMaxModified=false;
		codUsuarioActModified=false;
		fecHorActModified=false;
		optimistLockModified=false;
    }

    /**
     * Used by delete so that, once the row is gone, an insert on this same object writes every
     * column back from its fields.
     */
    protected void setModifiedFlags()
    {
		idTenSegUfModified=true;
        fechaValorModified=true;
		idUpsModified=true;
		vModified=true;
		qModified=true;
		qMinModified=true;
		qMaxModified=true;
		codUsuarioActModified=true;
        fecHorActModified=true;
		optimistLockModified=true;
    }

     /**
      * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, binds the values
      * in the same order, and stores version 1. Returns true whenever no exception is thrown.
      */
     public boolean insert(Connection _connection) throws SQLException
    {
		StringBuffer strColumns=new StringBuffer(111);
		StringBuffer strValues=new StringBuffer(30);
        // Separator for the lists: a space before the first entry and a comma before every later
        // one. With only V and Q modified, the columns become ' "V","Q","OPTIMIST_LOCK"' and the
        // values ' ?,?,?'.
        char cFirstTime=' ';
        
  		if (idTenSegUfModified)
    	{
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_TEN_SEG_UF").append('"');
        	strValues.append(cFirstTime).append('?');
        	cFirstTime=',';
    	}
        
        if (fechaValorModified)  
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FECHA_VALOR").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        
      if (idUpsModified)  
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_UPS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        
  if (vModified)  
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("V").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
     if (qModified)  
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("Q").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        
         if (qMinModified)  
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("Q_MIN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        
        if (qMaxModified)  
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("Q_MAX").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        
        if (codUsuarioActModified)  
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if (fecHorActModified)  
        {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        // OPTIMIST_LOCK is appended unconditionally, so neither list is ever empty. With nothing
        // modified, the statement still inserts a row holding just OPTIMIST_LOCK.
        strColumns.append(cFirstTime);
        strColumns.append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime=',';
        // The 41 extra characters are the fixed text around the lists: "INSERT INTO
        // CENOPE_TEN_SEG_UF(" (30), ") VALUES (" (10) and ")" (1). The size is only an initial
        // capacity.
        StringBuffer strSentence=new StringBuffer(41 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_TEN_SEG_UF(").append(strColumns).append(") VALUES (").append(strValues).append(")");
        PreparedStatement ps=null;
        int iIndex=1;
        try
        {
            ps=_connection.prepareStatement(strSentence.toString());
 			// The binds must mirror the column order built above, and each branch advances iIndex
 			// only when its column was appended. With only V and Q modified, they take indexes 1
 			// and 2 and the lock takes 3.
 			if (idTenSegUfModified)
    	{
            if (idTenSegUfNull)
                ps.setNull(iIndex,Types.NUMERIC);
            else
                ps.setLong(iIndex,idTenSegUf);
            iIndex++;
		}
		
            if (fechaValorModified)  
            {
                if (fechaValorNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaValor.getTime()));
                iIndex++;
            }
     if (idUpsModified)  
            {
                if (idUpsNull)
                    ps.setNull(iIndex,Types.NUMERIC);
                else
                    ps.setLong(iIndex,idUps);
                iIndex++;
            }

            if (vModified)  
            {
                if (vNull)
                    ps.setNull(iIndex,Types.DOUBLE);
                else
                    ps.setDouble(iIndex,v);
                iIndex++;
            }
   if (qModified)  
            {
                if (qNull)
                    ps.setNull(iIndex,Types.DOUBLE);
                else
                    ps.setDouble(iIndex,q);
                iIndex++;
            }
     if (qMinModified)  
            {
                if (qMinNull)
                    ps.setNull(iIndex,Types.DOUBLE);
                else
                    ps.setDouble(iIndex,qMin);
                iIndex++;
            }

            if (qMaxModified)  
            {
                if (qMaxNull)
                    ps.setNull(iIndex,Types.DOUBLE);
                else
                    ps.setDouble(iIndex,qMax);
                iIndex++;
            }
   if (codUsuarioActModified)  
            {
                if (codUsuarioActNull)
                    ps.setNull(iIndex,Types.VARCHAR);
                else
                    ps.setString(iIndex,codUsuarioAct);
                iIndex++;
            }
    if (fecHorActModified)  
            {
                if (fecHorActNull)
                    ps.setNull(iIndex,Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            // The stored version is always 1. The field is set to match, so a following update or
            // delete finds the row by the version it holds.
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps!=null)
                ps.close();
        }
        // Reached only when no exception escaped the try block, so a failed insert keeps its
        // Modified flags and can be retried unchanged.
        resetModifiedFlags();
        return true;
    }

    /**
     * Ignores the Modified flags and writes all ten columns, deciding between a value and NULL
     * from the null flags alone; OPTIMIST_LOCK is again stored as 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps=null;
        int iIndex=1;
        try
        {
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
 			if (idTenSegUfNull)
            	ps.setNull(iIndex,Types.NUMERIC);
            else
            	ps.setLong(iIndex,idTenSegUf);
            iIndex++;
            if (fechaValorNull)
                ps.setNull(iIndex,Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaValor.getTime()));
            iIndex++;
            if (idUpsNull)
            	ps.setNull(iIndex,Types.NUMERIC);
            else
            	ps.setLong(iIndex,idUps);
            iIndex++;
            if (vNull)
            	ps.setNull(iIndex,Types.DOUBLE);
            else
            	ps.setDouble(iIndex,v);
            iIndex++;
            if (qNull)
            	ps.setNull(iIndex,Types.DOUBLE);
            else
            	ps.setDouble(iIndex,q);
            iIndex++;
            if (qMinNull)
            	ps.setNull(iIndex,Types.DOUBLE);
            else
            	ps.setDouble(iIndex,qMin);
            iIndex++;
            if (qMaxNull)
            	ps.setNull(iIndex,Types.DOUBLE);
            else
            	ps.setDouble(iIndex,qMax);
            iIndex++;
            if (codUsuarioActNull)
            	ps.setNull(iIndex,Types.VARCHAR);
            else
            	ps.setString(iIndex,codUsuarioAct);
            iIndex++;
            if (fecHorActNull)
                ps.setNull(iIndex,Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps!=null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE whose SET lists the modified columns plus the next version, then matches
     * the row by id and current version. Throws GcgcCorruptedRegisterException when no row
     * matches, and otherwise returns true, including when there was nothing to write.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
		StringBuffer strSet=new StringBuffer(131);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		// Stays 1 unless the current version is below 99.
		long lNextOptimistLock=1;

 		if (idTenSegUfModified)
    	{
            strSet.append(cFirstTime).append("ID_TEN_SEG_UF").append("=?");
        	cFirstTime=',';
        	hasColumnToUpdate=true;
    	}
        if (fechaValorModified)  
        {
            strSet.append(cFirstTime).append("FECHA_VALOR").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
         if (idUpsModified)  
        {
            strSet.append(cFirstTime).append("ID_UPS").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        	
   if (vModified)  
        {
            strSet.append(cFirstTime).append("V").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
         if (qModified)  
        {
            strSet.append(cFirstTime).append("Q").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (qMinModified)  
        {
            strSet.append(cFirstTime).append("Q_MIN").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
        if (qMaxModified)  
        {
            strSet.append(cFirstTime).append("Q_MAX").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        
         if (codUsuarioActModified)  
        {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (fecHorActModified)  
        {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // OPTIMIST_LOCK is always in SET, but hasColumnToUpdate is raised only by data columns, so
        // calling setOptimistLock alone never triggers a statement.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        // With no modified data column, no SQL runs, the version and flags are left as they were,
        // and the method still returns true.
        if (hasColumnToUpdate)
        {
            // The 71 extra characters are "UPDATE CENOPE_TEN_SEG_UF SET " (29) plus " WHERE
            // ID_TEN_SEG_UF=? AND OPTIMIST_LOCK=?" (42).
            StringBuffer strSentence=new StringBuffer(71 + strSet.length());
            strSentence.append("UPDATE CENOPE_TEN_SEG_UF SET ").append(strSet).append(" WHERE ID_TEN_SEG_UF=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate=null;
            int iIndex=1;
            try
            {
                psUpdate=_connection.prepareStatement(strSentence.toString());

			if (idTenSegUfModified)  
            {
                if (idTenSegUfNull)
                    psUpdate.setNull(iIndex,Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex,idTenSegUf);
                iIndex++;
            }

                if (fechaValorModified)  
                {
                    if (fechaValorNull)
                        psUpdate.setNull(iIndex,Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fechaValor.getTime()));
                    iIndex++;
                }
				
				if (idUpsModified)  
                {
                    if (idUpsNull)
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex,idUps);
                    iIndex++;
                }

                if (vModified)  
                {
                    if (vNull)
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex,v);
                    iIndex++;
                }
				
				if (qModified)  
                {
                    if (qNull)
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex,q);
                    iIndex++;
                }

                if (qMinModified)  
                {
                    if (qMinNull)
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex,qMin);
                    iIndex++;
                }
				
				if (qMaxModified)  
                {
                    if (qMaxNull)
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex,qMax);
                    iIndex++;
                }

                if (codUsuarioActModified)  
                {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex,codUsuarioAct);
                    iIndex++;
                }
                if (fecHorActModified)  
                {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex,Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                // The lock counter wraps back to 1 after 99
                if (optimistLock<99)
                    lNextOptimistLock=optimistLock+1;
                // For example, a current version of 42 gives SET OPTIMIST_LOCK=43 with WHERE
                // OPTIMIST_LOCK=42, and a version of 99 gives SET 1 with WHERE 99.
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                // The two WHERE parameters follow all SET parameters, so they must be bound last
                // and in this order: id, then the old version.
                psUpdate.setLong(iIndex,idTenSegUf);
                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);
                // Zero rows means no row has this id with this version, either because it was
                // deleted or because another update changed its version first.
                if (psUpdate.executeUpdate()==0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_UF");
            }
            finally
            {
                if (psUpdate!=null)
                    psUpdate.close();
            }
            // Reached only after a successful update, so the object takes the new version and a
            // later update or delete matches the row again.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row matching this object's id and version, throwing
     * GcgcCorruptedRegisterException when no row matches; the object's fields are kept as they
     * are.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps=null;
        int iIndex=1;
        try
        {
            ps=_connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idTenSegUf);
            iIndex++;
            ps.setLong(iIndex,optimistLock);
            if (ps.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_UF");
        }
        finally
        {
            if (ps!=null)
                ps.close();
        }
        // Marks every column modified so the object can re-create the deleted row through insert.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns the loaded object, or null when no row has the given id; only the first row returned
     * is used.
     */
    public static CenopeTenSegUf read(Connection _connection, long _idTenSegUf) throws SQLException
    {
        CenopeTenSegUf refCenopeTenSegUf=new CenopeTenSegUf();
        PreparedStatement ps=null;
        int iIndex=1;
        ps=_connection.prepareStatement(SQL_READ);
 		ps.setLong(iIndex,_idTenSegUf);
        iIndex++;
        ResultSet rs=ps.executeQuery();
        if (rs.next())
        {
            refCenopeTenSegUf.loadResultSet(rs);
        }
        else
            refCenopeTenSegUf=null;
        // Closing the statement also closes its ResultSet under JDBC rules.
        ps.close();
        return refCenopeTenSegUf;
    }

    /**
     * Copies the current row of _rs into the fields without moving the cursor, then clears the
     * Modified flags so the object counts as in step with the row. Columns are read by name, so
     * the result set must contain every column of the table, as SELECT * does.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idTenSegUf  = _rs.getLong("ID_TEN_SEG_UF");
		idTenSegUfNull = _rs.wasNull();
        // wasNull reports on the last getter called: the second getDate when the date is present,
        // or the first when it is absent. Both refer to FECHA_VALOR, so the flag is correct either
        // way.
        if (_rs.getDate("FECHA_VALOR")!=null)
            fechaValor = new Date(_rs.getDate("FECHA_VALOR").getTime());
        else
            fechaValor=null;
        fechaValorNull = _rs.wasNull();
        idUps  = _rs.getLong("ID_UPS");
		idUpsNull = _rs.wasNull();
		v  = _rs.getDouble("V");
		vNull = _rs.wasNull();
		q  = _rs.getDouble("Q");
		qNull = _rs.wasNull();
		qMin  = _rs.getDouble("Q_MIN");
		qMinNull = _rs.wasNull();
		qMax  = _rs.getDouble("Q_MAX");
		qMaxNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT")!=null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct=null;
        fecHorActNull = _rs.wasNull();
        optimistLock  = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
        // Without this reset, a freshly loaded object would rewrite columns on its first update.
        resetModifiedFlags();
    }

    /**
     * Returns one object per matching row in a Vector, which is empty when nothing matches. _where
     * and _sort are pasted into the SQL text as written, so they must be valid SQL fragments for
     * this table.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query="SELECT * FROM CENOPE_TEN_SEG_UF ";
        // A null, empty or all-blank filter is omitted, which selects every row; the sort text is
        // treated the same way.
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";
        if (_sort!=null && _sort.trim().length()>0)
            query+=" ORDER BY " + _sort + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Vector myCenopeTenSegUfes=new Vector();
        while (ls_rs.next())
        {
            CenopeTenSegUf myCenopeTenSegUf=new CenopeTenSegUf();
            myCenopeTenSegUf.loadResultSet(ls_rs);
            myCenopeTenSegUfes.addElement(myCenopeTenSegUf);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeTenSegUfes;
    }

    /**
     * Same query as search, but rows are turned into objects one at a time as the iterator
     * advances. The Statement stays open, so the caller must call close on the iterator to release
     * it.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query="SELECT * FROM CENOPE_TEN_SEG_UF ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";
        if (_sort!=null && _sort.trim().length()>0)
            query+=" ORDER BY " + _sort + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ISQLIterator itCenopeTenSegUfes=new SQLIterator(ls_rs);
        return itCenopeTenSegUfes;
    }

    /**
     * COUNT(*) always yields exactly one row, so next() is called without a check, and an
     * unmatched filter gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_UF ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    /**
     * SUM over no matching rows is SQL NULL, which getDouble turns into 0.0, so an empty match and
     * a true zero total look the same. _columnName is placed into the SQL text verbatim.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_UF ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Runs the given aggregate over one column and returns null when the result is SQL NULL.
     * BigDecimal results become Double and Timestamp results become java.sql.Date; any other type
     * is returned as the driver produced it.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_UF ";
        if (_where!=null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Object obj_result=null;
        if (ls_rs.next())
        {
            obj_result=ls_rs.getObject("CALCULATION");
            // The conversions give callers two result types for numeric and date columns instead
            // of driver-specific ones. For example, a MAX over Q returned as BigDecimal 12.5 comes
            // back as Double 12.5.
            if (obj_result instanceof BigDecimal)
                obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            else
            if (obj_result instanceof Timestamp)
                obj_result=new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
    Returns Double or java.util.Date object.
    */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
    Returns Double or java.util.Date object.
    */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    public void newId(Connection _connection) throws SQLException
    {
        // Takes the next value from the sequence named CENOPE_SEQ_TEN_SEG_UF on the given
        // connection and sets it through setIdTenSegUf, which also marks the id for the next
        // insert.
        setIdTenSegUf(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_TEN_SEG_UF",getClass().getName(), _connection));
    }

    public void newId() throws SQLException
    {
        // Borrows a connection from the shared Pool just for the sequence call and returns it in
        // the finally block, even when that call throws.
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try
        {
            conn=refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn!=null)
                refPool.freeConnection(conn);
        }
    }
    
    /**
     * Look-ahead iterator over a live ResultSet: it always keeps the answer to whether another row
     * exists, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        /**
         * True while the cursor sits on a row that next() has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs=_rs;
            // Moves to the first row at construction, so an empty result gives hasNext() == false
            // at once.
            ne=rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor before returning, so ne always describes
         * the following row. Throws NoSuchElementException once the rows are exhausted.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopeTenSegUf myCenopeTenSegUf =new CenopeTenSegUf();
                myCenopeTenSegUf.loadResultSet(rs);
                ne=rs.next();
                return myCenopeTenSegUf;
            }
            throw new NoSuchElementException();
        }

        public void close() throws SQLException
        {
            // The owning Statement is fetched before the ResultSet is closed, because a closed
            // ResultSet cannot be asked for it.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
