/*
 * Maps one row of table CENOPE_CEI_GRA_CON_VAL onto an object and stores, reloads and queries it
 * through JDBC. Each of the nine columns is held as a value plus a null flag and a modified flag;
 * setters raise the modified flag, and insert and update build their SQL from only the modified
 * columns, binding parameters in the same fixed column order. OPTIMIST_LOCK acts as a version
 * counter: insert writes 1, while update and delete require the current value in their WHERE
 * clause and update writes the next one. Static methods read one row by ID_GRA_CON_VAL, search,
 * count, sum or aggregate with caller-supplied WHERE and ORDER BY text, and newId draws the key
 * from a database sequence. Loading from a ResultSet clears the modified flags, so a freshly read
 * object sends nothing on update until a setter is called.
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


public class CenopeCeiGraConVal	{


    //Statments
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_GRA_CON_VAL(ID_GRA_CON_VAL,ID_GRA_CON,ORD_GRA_CON_VAL,VAL_DECOD,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Matches on both the key and the lock value held in memory, so a row whose lock another
     * writer has moved on is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_GRA_CON_VAL WHERE ID_GRA_CON_VAL=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column, which loadResultSet then reads by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_GRA_CON_VAL WHERE ID_GRA_CON_VAL=?";


    /**
     * Each column uses three fields: the value, a Null flag that starts true and a Modified flag
     * that starts false. For numeric columns a NULL is stored as 0 with the Null flag set, so
     * callers must check the flag rather than the value to tell NULL apart from a real 0.
     */
    private long idGraConVal;
    private boolean idGraConValNull = true;
    private boolean idGraConValModified = false;

    private long idGraCon;
    private boolean idGraConNull = true;
    private boolean idGraConModified = false;

    private long ordGraConVal;
    private boolean ordGraConValNull = true;
    private boolean ordGraConValModified = false;

    private String valDecod;
    private boolean valDecodNull = true;
    private boolean valDecodModified = false;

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

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;


    //Gets

    public long getIdGraConVal()
    {
        return idGraConVal;
    }

		//Sets

    public void setIdGraConVal(long _idGraConVal) {
        // Marking the column as modified and non-null makes insert and update send it as a bound
        // value.
        idGraConVal = _idGraConVal;
        idGraConValModified = true;
        idGraConValNull = false;
    }

		public void setNullIdGraConVal() 
		{            
        // The 0 is only a placeholder. The Modified flag is still raised, so the next insert or
        // update writes an explicit NULL for this column.
        idGraConVal = 0;
        idGraConValModified = true;
        idGraConValNull = true;
		}

    /**
    * return the column's sumatory value where fulfill the criteria
    */

    public static double sumIdGraConVal(Connection _connection,String _where) throws SQLException 
		{            
        // Passes the column name to sumByCriteria. _where is raw SQL condition text without the
        // WHERE keyword, and a null or blank value sums over the whole table.
        return sumByCriteria(_connection,_where,"ID_GRA_CON_VAL");
		}


    public boolean isNullIdGraConVal()
    {
        return idGraConValNull;
    }

    public long getIdGraCon()
    {
        return idGraCon;
    }

		//Sets

    public void setIdGraCon(long _idGraCon) {
        idGraCon = _idGraCon;
        idGraConModified = true;
        idGraConNull = false;
    }

		public void setNullIdGraCon() 
		{            
        idGraCon = 0;
        idGraConModified = true;
        idGraConNull = true;
		}

    /**
    * return the column's sumatory value where fulfill the criteria
    */

    public static double sumIdGraCon(Connection _connection,String _where) throws SQLException 
		{            
        return sumByCriteria(_connection,_where,"ID_GRA_CON");
		}


    public boolean isNullIdGraCon()
    {
        return idGraConNull;
    }

    public long getOrdGraConVal()
    {
        return ordGraConVal;
    }

		//Sets

    public void setOrdGraConVal(long _ordGraConVal) {
        ordGraConVal = _ordGraConVal;
        ordGraConValModified = true;
        ordGraConValNull = false;
    }

		public void setNullOrdGraConVal() 
		{            
        ordGraConVal = 0;
        ordGraConValModified = true;
        ordGraConValNull = true;
		}

    /**
    * return the column's sumatory value where fulfill the criteria
    */

    public static double sumOrdGraConVal(Connection _connection,String _where) throws SQLException 
		{            
        return sumByCriteria(_connection,_where,"ORD_GRA_CON_VAL");
		}


    public boolean isNullOrdGraConVal()
    {
        return ordGraConValNull;
    }

    public String getValDecod()
    {
        // Both a Java null and the literal text "null" come back as "", while isNullValDecod still
        // reports what is stored. For example, a stored "null" gives "" here but false from
        // isNullValDecod.
        if (valDecod==null) 
					{ 
      			return ""; 
					}
        if (valDecod.equals("null")) 
					{ 
      			return ""; 
					}
        return valDecod;
    }

		//Sets

    public void setValDecod(String _valDecod) {
        valDecod = _valDecod;
        valDecodModified = true;
        // A null argument has the same effect as setNullValDecod: the column is marked as modified
        // and NULL.
        valDecodNull = (valDecod == null);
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

    // This method return a mutable date that is NOT immune to
    // changes caused by reference.
    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

		//Sets

    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    // This method receives a mutable date that will NOT be copied
    // internally.
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        // Behaves the same as setFecHorCreacion; the time part is kept either way.
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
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

    // This method return a mutable date that is NOT immune to
    // changes caused by reference.
    public Date getFecHorAct()
    {
        return fecHorAct;
    }

		//Sets

		// Stores the date without its time part.
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    // This method receives a mutable date that will NOT be copied
    // internally.
    public void setFecHorActExtended(Date _fecHorAct) {
        // Unlike setFecHorAct, this keeps the time part of the given date, which is why copy uses
        // it to carry the value over unchanged.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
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
        // Maps null and the text "null" to "", the same way getValDecod does.
        if (codUsuarioAct==null) 
					{ 
      			return ""; 
					}
        if (codUsuarioAct.equals("null")) 
					{ 
      			return ""; 
					}
        return codUsuarioAct;
    }

		//Sets

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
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
        // Maps null and the text "null" to "", the same way getValDecod does.
        if (programaAct==null) 
					{ 
      			return ""; 
					}
        if (programaAct.equals("null")) 
					{ 
      			return ""; 
					}
        return programaAct;
    }

		//Sets

    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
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

		//Sets

    public void setOptimistLock(long _optimistLock) {
        // insert and update overwrite this with the lock they write, so a caller-set value only
        // matters as the expected value in update's and delete's WHERE clause.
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

    /**
    * return the column's sumatory value where fulfill the criteria
    */

    public static double sumOptimistLock(Connection _connection,String _where) throws SQLException 
		{            
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
		}


    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }


    /**
     * Builds a new instance through the setters, so every column of the copy is marked as
     * modified, and inserting the copy writes all nine columns. Date fields are passed by
     * reference, so the copy shares the same Date objects with this instance.
     */
    public CenopeCeiGraConVal copy()
    {
        CenopeCeiGraConVal newObj = new CenopeCeiGraConVal();
			if (idGraConValNull) 
			{ 
    		newObj.
		    	setNullIdGraConVal(); 
			} 
			else 
			{ 
	    	newObj.
				setIdGraConVal(
    		getIdGraConVal()); 
			}
			if (idGraConNull) 
			{ 
    		newObj.
		    	setNullIdGraCon(); 
			} 
			else 
			{ 
	    	newObj.
				setIdGraCon(
    		getIdGraCon()); 
			}
			if (ordGraConValNull) 
			{ 
    		newObj.
		    	setNullOrdGraConVal(); 
			} 
			else 
			{ 
	    	newObj.
				setOrdGraConVal(
    		getOrdGraConVal()); 
			}
			if (valDecodNull) 
			{ 
    		newObj.
		    	setNullValDecod(); 
			} 
			else 
			{ 
	    	// Goes through getValDecod, so a stored text "null" is copied as "" and not as "null".
	    	newObj.
				setValDecod(
    		getValDecod()); 
			}
			if (fecHorCreacionNull) 
			{ 
    		newObj.
		    	setNullFecHorCreacion(); 
			} 
			else 
			{ 
	    	// The plain setter keeps the time, so the creation date is copied unchanged.
	    	newObj.
				setFecHorCreacion(
    		getFecHorCreacion()); 
			}
			if (fecHorActNull) 
			{ 
    		newObj.
		    	setNullFecHorAct(); 
			} 
			else 
			{ 
	    	// Uses the Extended setter because setFecHorAct would strip the time part from the
	    	// copied value.
	    	newObj.
				setFecHorActExtended(
    		getFecHorAct()); 
			}
			if (codUsuarioActNull) 
			{ 
    		newObj.
		    	setNullCodUsuarioAct(); 
			} 
			else 
			{ 
	    	newObj.
				setCodUsuarioAct(
    		getCodUsuarioAct()); 
			}
			if (programaActNull) 
			{ 
    		newObj.
		    	setNullProgramaAct(); 
			} 
			else 
			{ 
	    	newObj.
				setProgramaAct(
    		getProgramaAct()); 
			}
			if (optimistLockNull) 
			{ 
    		newObj.
		    	setNullOptimistLock(); 
			} 
			else 
			{ 
	    	newObj.
				setOptimistLock(
    		getOptimistLock()); 
			}
    	return newObj;
    }



		/**
		 * Called after a successful insert, insertAll, update or load, so that the next update
		 * sends only the columns changed after that point.
		 */
		protected void resetModifiedFlags() 
		{
	    idGraConValModified = false;
	    idGraConModified = false;
	    ordGraConValModified = false;
	    valDecodModified = false;
	    fecHorCreacionModified = false;
	    fecHorActModified = false;
	    codUsuarioActModified = false;
	    programaActModified = false;
	    optimistLockModified = false;
		}

		/**
		 * Used after delete so that a later insert of the same object writes every column again.
		 */
		protected void setModifiedFlags() 
		{
	    idGraConValModified = true;
	    idGraConModified = true;
	    ordGraConValModified = true;
	    valDecodModified = true;
	    fecHorCreacionModified = true;
	    fecHorActModified = true;
	    codUsuarioActModified = true;
	    programaActModified = true;
	    optimistLockModified = true;
		}

    /**
     * Writes a new row with only the modified columns plus OPTIMIST_LOCK, so columns never set are
     * left to the table's defaults. Example: with only the ID and VAL_DECOD set, the SQL is INSERT
     * INTO CENOPE_CEI_GRA_CON_VAL(
     * "ID_GRA_CON_VAL","VAL_DECOD","FEC_HOR_CREACION","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
     * cFirstTime is a space before the first column and a comma after it.
     */
    public boolean insert(Connection _connection)
    throws SQLException
    {

        // The sizes are only initial capacity hints; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(142);
        StringBuffer strValues = new StringBuffer(27);

        //Creamos los strings dependendiendo de que campos esten modificados:
        char cFirstTime = ' ';
        // Going through the setter raises the Modified flag, which is what makes the block below
        // include FEC_HOR_CREACION in the statement.
        if (!fecHorCreacionModified) setFecHorCreacion(new Date(System.currentTimeMillis()));  // Por defecto la fecha de creacion es la fecha actual

        if (idGraConValModified) 
				{
        	strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_GRA_CON_VAL"); strColumns.append('"');
        	strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
				}

        if (idGraConModified) 
				{
        	strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_GRA_CON"); strColumns.append('"');
        	strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
				}

        if (ordGraConValModified) 
				{
        	strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ORD_GRA_CON_VAL"); strColumns.append('"');
        	strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
				}

        if (valDecodModified) 
				{
        	strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("VAL_DECOD"); strColumns.append('"');
        	strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
				}

        if (fecHorCreacionModified) 
				{
        	strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_CREACION"); strColumns.append('"');
        	strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
				}

        if (fecHorActModified) 
				{
        	strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
        	strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
				}

        if (codUsuarioActModified) 
				{
        	strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
        	strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
				}

        if (programaActModified) 
				{
        	strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PROGRAMA_ACT"); strColumns.append('"');
        	strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
				}

	    // OPTIMIST_LOCK is appended unconditionally, so the column list is never empty even when
	    // nothing else was set.
	    strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
	    strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_CEI_GRA_CON_VAL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            // Parameters are bound in the same column order used to build the SQL above, and
            // iIndex moves forward only for included columns. A binding block that does not match
            // its column block would shift every later value into the wrong column.
            if (idGraConValModified) 
						{
								if (idGraConValNull)
            		{
           				ps.setNull(iIndex, Types.NUMERIC);
            		}
            		else
            		{
            				ps.setLong(iIndex, idGraConVal);
            		}
            		iIndex++;
						}

            if (idGraConModified) 
						{
								if (idGraConNull)
            		{
           				ps.setNull(iIndex, Types.NUMERIC);
            		}
            		else
            		{
            				ps.setLong(iIndex, idGraCon);
            		}
            		iIndex++;
						}

            if (ordGraConValModified) 
						{
								if (ordGraConValNull)
            		{
           				ps.setNull(iIndex, Types.NUMERIC);
            		}
            		else
            		{
            				ps.setLong(iIndex, ordGraConVal);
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

            if (fecHorCreacionModified) 
						{
								if (fecHorCreacionNull)
            		{
           				ps.setNull(iIndex, Types.DATE);
            		}
            		else
            		{
        					// The value is sent as a Timestamp so that the time part of the date
        					// is kept.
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

	    			// A new row always starts at lock 1. The field is set to match, so a following
	    			// update or delete on this object finds the row.
	    			ps.setLong( iIndex, 1L );
	    			setOptimistLock(1L);

            ps.executeUpdate();
        }
        finally
        {
            // The statement is closed in finally even when executeUpdate throws; the modified
            // flags are then left as they were, so a retry sends the same columns.
            if (ps!=null)            ps.close();
        }
        // Flags are reset only after a successful insert, so a later update sends only columns
        // changed after this point.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all nine columns whatever their Modified flags are, binding NULL for each column
     * whose Null flag is set. Unlike insert, it does not default the creation date, so an unset
     * FEC_HOR_CREACION is stored as NULL.
     */
    public boolean insertAll(Connection _connection)
    throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idGraConValNull)
            {
           		ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
            	ps.setLong(iIndex, idGraConVal);
            }
            iIndex++;

			if (idGraConNull)
            {
           		ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
            	ps.setLong(iIndex, idGraCon);
            }
            iIndex++;

			if (ordGraConValNull)
            {
           		ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
            	ps.setLong(iIndex, ordGraConVal);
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

			// As in insert, the lock is always written as 1 and the field is updated to match.
			ps.setLong( iIndex, 1L );
			setOptimistLock(1L);

            ps.executeUpdate();
        }
        finally
        {
            if (ps!=null)            ps.close();
        }
        resetModifiedFlags();
        return true;
    }



    /**
     * Updates the modified columns of the row whose ID_GRA_CON_VAL and OPTIMIST_LOCK match the
     * values in memory, and writes the next lock value. Example with only VAL_DECOD modified and
     * lock 5: UPDATE CENOPE_CEI_GRA_CON_VAL SET  VAL_DECOD=?,OPTIMIST_LOCK=? WHERE
     * ID_GRA_CON_VAL=? AND OPTIMIST_LOCK=?, bound as (value, 6, id, 5). When no column is
     * modified, nothing is executed and the result is still true.
     */
    public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(160);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        // Replaced with the computed next value before use; it is written back to the field only
        // after a successful update.
        long lNextOptimistLock = 1;

		//Construir el set dependiendo de que campos estan modificados

        if (idGraConValModified) 
				{
            	strSet.append(cFirstTime); strSet.append("ID_GRA_CON_VAL"); strSet.append("=?");
				cFirstTime = ',';
                hasColumnToUpdate = true;    
				}

        if (idGraConModified) 
				{
            	strSet.append(cFirstTime); strSet.append("ID_GRA_CON"); strSet.append("=?");
				cFirstTime = ',';
                hasColumnToUpdate = true;    
				}

        if (ordGraConValModified) 
				{
            	strSet.append(cFirstTime); strSet.append("ORD_GRA_CON_VAL"); strSet.append("=?");
				cFirstTime = ',';
                hasColumnToUpdate = true;    
				}

        if (valDecodModified) 
				{
            	strSet.append(cFirstTime); strSet.append("VAL_DECOD"); strSet.append("=?");
				cFirstTime = ',';
                hasColumnToUpdate = true;    
				}

        if (fecHorCreacionModified) 
				{
            	strSet.append(cFirstTime); strSet.append("FEC_HOR_CREACION"); strSet.append("=?");
				cFirstTime = ',';
                hasColumnToUpdate = true;    
				}

        if (fecHorActModified) 
				{
            	strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
				cFirstTime = ',';
                hasColumnToUpdate = true;    
				}

        if (codUsuarioActModified) 
				{
            	strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
				cFirstTime = ',';
                hasColumnToUpdate = true;    
				}

        if (programaActModified) 
				{
            	strSet.append(cFirstTime); strSet.append("PROGRAMA_ACT"); strSet.append("=?");
				cFirstTime = ',';
                hasColumnToUpdate = true;    
				}

        // The lock assignment is always appended, so hasColumnToUpdate, not the content of strSet,
        // decides whether any data column changed.
        strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(77+strSet.length()) ;
            strSentence.append("UPDATE CENOPE_CEI_GRA_CON_VAL SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GRA_CON_VAL=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding order must match the SET list built above, column by column.
                if (idGraConValModified) 
								{
        					if (idGraConValNull)
        					{
            				psUpdate.setNull(iIndex, Types.NUMERIC);
        					}
        					else
        					{
								psUpdate.setLong(iIndex, idGraConVal);
        					}
        					iIndex++;
        				}
                if (idGraConModified) 
								{
        					if (idGraConNull)
        					{
            				psUpdate.setNull(iIndex, Types.NUMERIC);
        					}
        					else
        					{
								psUpdate.setLong(iIndex, idGraCon);
        					}
        					iIndex++;
        				}
                if (ordGraConValModified) 
								{
        					if (ordGraConValNull)
        					{
            				psUpdate.setNull(iIndex, Types.NUMERIC);
        					}
        					else
        					{
								psUpdate.setLong(iIndex, ordGraConVal);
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

				// The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99, or any
				// larger value, goes back to 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock+1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock); 
				iIndex++;

				//definicion de los campos de la clave en el where:
				{
				// The key parameter is bound from the current field value, so if the ID itself was
				// modified, the WHERE clause uses the new ID.
				psUpdate.setLong(iIndex, idGraConVal);
				iIndex++;
				}

				// The lock read or last written by this object; the row only matches if no other
				// writer has changed it since.
				psUpdate.setLong( iIndex, optimistLock);

				// Zero rows means that either the key is gone or another writer has moved the lock
				// on. The exception leaves the lock and modified flags unchanged, so the object
				// still holds its pending changes.
				if (psUpdate.executeUpdate()==0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_CON_VAL");
				}

            }
            finally
            {
                if (psUpdate!=null)  psUpdate.close();
            }

			// Keeps the in-memory lock equal to the one just written, so the next update or delete
			// matches the row.
			setOptimistLock(lNextOptimistLock);
        	resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row only if both the key and the lock still match. It throws when no row is
     * affected, for example after a concurrent update has changed the lock.
     */
    public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);

				{
				ps.setLong(iIndex, idGraConVal);
				iIndex++;
				}

			ps.setLong(iIndex, optimistLock);

		    if( ps.executeUpdate()==0 )
		    {
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_CON_VAL");
		    }
        }
        finally
        {
            if (ps!=null)            ps.close();
        }
        // Marks every column as modified, so a later insert of this object writes all of its
        // values back.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns the row with the given key, or null when no row has it. If executeQuery or
     * loadResultSet throws, the statement is not closed here.
     */
    public static CenopeCeiGraConVal read(Connection _connection, long _idGraConVal)
    throws SQLException
    {
        CenopeCeiGraConVal refCenopeCeiGraConVal = new CenopeCeiGraConVal();
        PreparedStatement ps = null;
        int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
        {
            ps.setLong(iIndex, _idGraConVal);
            iIndex++;
        }
        ResultSet rs = ps.executeQuery();
        // The key is assumed to select at most one row; only the first row is loaded.
        if (rs.next())
        {
            refCenopeCeiGraConVal.loadResultSet(rs);
        } 
		else 
		{
			refCenopeCeiGraConVal = null;
		}
        // Closing the statement also closes the ResultSet opened from it, as JDBC requires.
        ps.close();

        return refCenopeCeiGraConVal;
    }

		    	/**
		    	 * Reads the current row by column names into this object. wasNull must follow each
		    	 * get immediately, since it reports on the most recent column read.
		    	 */
		    	public void loadResultSet(ResultSet _rs) 
		    	throws SQLException 
		    	{
		        idGraConVal = _rs.getLong("ID_GRA_CON_VAL");
		        idGraConValNull = _rs.wasNull();
		        idGraCon = _rs.getLong("ID_GRA_CON");
		        idGraConNull = _rs.wasNull();
		        ordGraConVal = _rs.getLong("ORD_GRA_CON_VAL");
		        ordGraConValNull = _rs.wasNull();
		        valDecod = _rs.getString("VAL_DECOD");
		        valDecodNull = _rs.wasNull();

                // getDate is called again inside the branch, and each value is copied into a new
                // Date so the object does not keep the driver's instance.
                if (_rs.getDate("FEC_HOR_CREACION") != null) {
                    fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
                } else {
                    fecHorCreacion = null;
                }
		        // wasNull here refers to the second getDate call on the same column, so it agrees
		        // with the null check above.
		        fecHorCreacionNull = _rs.wasNull();

                if (_rs.getDate("FEC_HOR_ACT") != null) {
                    fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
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

			    // A loaded object counts as unchanged: a following update sends nothing until a
			    // setter is called.
			    resetModifiedFlags();
		    	}

	    	/**
	    	 * Loads every matching row at once into a Vector of CenopeCeiGraConVal. _where and
	    	 * _sort are raw SQL text without the WHERE and ORDER BY keywords, and are placed into
	    	 * the query as given. An empty result gives an empty Vector.
	    	 */
	    	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException 
		{
			String query = "SELECT * FROM " + "CENOPE_CEI_GRA_CON_VAL" + " ";
					
			// A null or blank condition is left out, so the query returns the whole table.
			if ( (_where != null) && (_where.trim().length() > 0) ) 
				{
			query += "WHERE " + _where + " ";
				}
						
			// A null or blank sort is left out, leaving row order to the database.
			if ( (_sort != null) && (_sort.trim().length() > 0) ) 
				{
			query += " ORDER BY " + _sort + " ";
				}

		    ResultSet ls_rs;
		    Statement myStatement = _connection.createStatement();
	        
		    ls_rs = myStatement.executeQuery(query);
	            
		    Vector myCenopeCeiGraConVales = new Vector();
	            
		    // Each row gets its own new object, since loadResultSet overwrites every field of the
		    // object it is called on.
		    while (ls_rs.next()) 
			{
		        CenopeCeiGraConVal myCenopeCeiGraConVal = new CenopeCeiGraConVal();
		        myCenopeCeiGraConVal.loadResultSet(ls_rs);
		        myCenopeCeiGraConVales.addElement(myCenopeCeiGraConVal);
		    	}
		
		    ls_rs.close();
			myStatement.close();
	
		    return myCenopeCeiGraConVales;
		}

        /**
         * Builds the same query as search but returns a lazy iterator over the open ResultSet
         * instead of loading every row. The statement stays open until the caller closes the
         * iterator.
         */
        public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException 
        {
            String query = "SELECT * FROM " + "CENOPE_CEI_GRA_CON_VAL" + " ";

            if ( (_where != null) && (_where.trim().length() > 0) )
                {
            query += "WHERE " + _where + " ";
                }

            if ( (_sort != null) && (_sort.trim().length() > 0) )
                {
            query += " ORDER BY " + _sort + " ";
                }

            ResultSet ls_rs;
            Statement myStatement = _connection.createStatement();

            ls_rs = myStatement.executeQuery(query);

                // The iterator takes ownership of the ResultSet and its statement; its close
                // method releases both.
                ISQLIterator itCenopeCeiGraConVales = new SQLIterator(ls_rs);

                return itCenopeCeiGraConVales;
        }

    /**
     * Returns the number of rows matching the raw condition text, or the whole table when _where
     * is null or blank.
     */
    public static long countByCriteria(Connection _connection,String _where) throws SQLException 
    {
        long ll_recordCount;
	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_CEI_GRA_CON_VAL" + " ";
		    
	if ( (_where != null) && (_where.trim().length() > 0) )
            {
        query += "WHERE " + _where + " ";
            }
		    
        ResultSet ls_rs;
        Statement myStatement = _connection.createStatement();
		    
	ls_rs = myStatement.executeQuery(query);
		            
        // COUNT(*) without GROUP BY always yields exactly one row, so the result of next is not
        // checked.
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Returns the SUM of the given column over the matching rows, as a double.
     */
    private static double sumByCriteria(Connection _connection,
					String _where,
					String _columnName) throws SQLException 
    {
        double ld_sumatory;
				
	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENOPE_CEI_GRA_CON_VAL" + " ";
		    
	if ( (_where != null) && (_where.trim().length() > 0) ) 
            {
        query += "WHERE " + _where + " ";
            }
		    
        ResultSet ls_rs;
        Statement myStatement = _connection.createStatement();
	        
	ls_rs = myStatement.executeQuery(query);
		            
        ls_rs.next();
        // SUM over no rows yields SQL NULL, which getDouble returns as 0.
        ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }
	        
    /**
     * Applies an SQL aggregate function, such as MAX or MIN, to a column and returns the value as
     * a Java object, or null when there is no row or the result is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection,
  				             String _where,
                                             String _columnName,
                                             String _function) throws SQLException 
    {
        Object obj_result = null;
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENOPE_CEI_GRA_CON_VAL" + " ";
            
        if ( (_where != null) && (_where.trim().length() > 0) ) 
            {
        query += "WHERE " + _where + " ";
            }
            
        ResultSet ls_rs;
        Statement myStatement = _connection.createStatement();
        
	ls_rs = myStatement.executeQuery(query);
	            
        if(ls_rs.next())
            {
        obj_result = ls_rs.getObject("CALCULATION");
        // BigDecimal results become Double and Timestamp results become java.sql.Date; any other
        // type is returned as the driver gave it.
        if(obj_result instanceof BigDecimal)
           {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
           }
        else if(obj_result instanceof Timestamp)
            {
        obj_result = new Date(((Timestamp)obj_result).getTime());
            }
            } // fin de if(ls_rs.next())

        ls_rs.close();
        myStatement.close();

        return obj_result;
    } // fin de functionByCriteria

    /**
     * Returns the largest value of the column among rows matching _where, converted as in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection,
	                               String _where,
	                               String _columnName) throws SQLException 
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the smallest value of the column among rows matching _where, converted as in
     * functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection,
	                               String _where,
	                               String _columnName) throws SQLException 
    {
       return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Gets the next value of the sequence CENOPE_SEQ_CEI_GRA_CON_VAL and stores it as this
     * object's key. This must run before insert when the caller has not set the ID.
     */
    public void newId(Connection _connection) throws SQLException 
    {
        ResultSet rs = null;
        Statement st = null;
        try 
        {
        st = _connection.createStatement();
        rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_GRA_CON_VAL.NEXTVAL FROM DUAL");
        // setIdGraConVal marks the key as modified, so the next insert includes it. If no row
        // comes back, the key is left unchanged.
        if (rs.next()) 
            {
        setIdGraConVal(rs.getLong(1));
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
     * Borrows a connection from the shared Pool just for the sequence query and hands it back in
     * finally, even if the query fails.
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

	    /**
	     * Iterates lazily over search results, turning each row into a new CenopeCeiGraConVal. It
	     * reads one row ahead, so hasNext never touches the ResultSet.
	     */
	    protected static class SQLIterator implements ISQLIterator 
            {
		ResultSet rs;
		/**
		 * True while the ResultSet is positioned on a row that next has not returned yet.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
                    rs = _rs;
                    // Moves to the first row at once, so an empty result makes hasNext false from
                    // the start.
                    ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
                    return ne;
		}

		public Object next() throws SQLException {
                    if (hasNext()) 
                    {
						CenopeCeiGraConVal myCenopeCeiGraConVal = new CenopeCeiGraConVal();
						myCenopeCeiGraConVal.loadResultSet(rs);
						// Advances after loading, so that ne always describes the row the
						// following call will return.
						ne = rs.next();
                        return myCenopeCeiGraConVal;
                    } 
                    else 
                    {
            			// Calling next after the last row throws instead of returning null.
            			throw new NoSuchElementException();
					}
		}

		@Override
		public void close() throws SQLException {
                    // The statement is fetched before the ResultSet is closed, and both are then
                    // closed. This releases the statement opened by searchIterator.
                    Statement st = rs.getStatement();
                    rs.close();
                    st.close();
		}
            }
}

//EOF
