/*
 * Maps one row of the CENOPE_INGE_DETALLE table to an object and reads, writes, deletes and
 * aggregates those rows over a JDBC connection the caller supplies. Each column has a value field
 * plus a null flag and a modified flag. Setters raise the modified flag, and insert and update
 * build their SQL from only the flagged columns, binding parameters in the same column order.
 * OPTIMIST_LOCK serves as a version number: insert stores 1, update advances it and matches the
 * old value in its WHERE clause, and delete also requires a match. Rows are loaded through
 * loadResultSet, which clears every modified flag, while the static search, count and aggregate
 * methods append caller-written WHERE and ORDER BY text to fixed SELECT statements.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

	/**
	 * Each instance holds one row. A freshly constructed object has every null flag set and no
	 * modified flag, so it stands for an all-null row with nothing pending to write.
	 */
	public class CenopeIngeDetalle
	{
	   /**
	    * The column order here must match the binding order in insertAll, which fills all ten
	    * placeholders by position, with OPTIMIST_LOCK last.
	    */
	   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_DETALLE(ID_INGE_DETALLE,COD_USUARIO_ACT,FEC_HOR_ACT,COD_INGE_DETALLE_USU,COD_NODO_ASOCIADO,IND_AGRUPACION,ID_INGE_INCIDENCIA,POT_NOMINAL,COD_INGE_DETALLE_USU_AUX,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	   /**
	    * Deletes only when both the key and the version counter still match, so a row that another
	    * writer changed after this object read it is left untouched.
	    */
	   private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE=? AND OPTIMIST_LOCK=?";
	   private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE=?";
	   /**
	    * Numeric columns keep 0, or false for the boolean, in the value field while null. The
	    * matching Null flag is what tells a stored zero apart from a SQL NULL.
	    */
	   private long idIngeDetalle;
	   /**
	    * Null flags start true and Modified flags start false. Insert and update read Modified to
	    * decide which columns appear in the SQL, and read Null to choose between setNull and a
	    * typed setter.
	    */
	   private boolean idIngeDetalleNull = true;
	   private boolean idIngeDetalleModified = false;
	   private String codUsuarioAct;
	   private boolean codUsuarioActNull = true;
	   private boolean codUsuarioActModified = false;
	   private java.sql.Date fecHorAct;
	   private boolean fecHorActNull = true;
	   private boolean fecHorActModified = false;
	   /**
	    * Version counter for optimistic locking. It never enters the per-column loops of insert or
	    * update; both methods always write it separately.
	    */
	   private long optimistLock;
	   private boolean optimistLockNull = true;
	   private boolean optimistLockModified = false;
	   private String codIngeDetalleUsu;
	   private boolean codIngeDetalleUsuNull = true;
	   private boolean codIngeDetalleUsuModified = false;
	   private String codNodoAsociado;
	   private boolean codNodoAsociadoNull = true;
	   private boolean codNodoAsociadoModified = false;
	   private boolean indAgrupacion;
	   private boolean indAgrupacionNull = true;
	   private boolean indAgrupacionModified = false;
	   private long idIngeIncidencia;
	   private boolean idIngeIncidenciaNull = true;
	   private boolean idIngeIncidenciaModified = false;
	   private double potNominal;
	   private boolean potNominalNull = true;
	   private boolean potNominalModified = false;
	   private String codIngeDetalleUsuAux;
	   private boolean codIngeDetalleUsuAuxNull = true;
	   private boolean codIngeDetalleUsuAuxModified = false;

		public long getIdIngeDetalle()
		{
			return idIngeDetalle;
		}
		/**
		 * Every setter marks the column modified and clears its null flag, so the next insert or
		 * update includes this column.
		 */
		public void setIdIngeDetalle(long _idIngeDetalle)
		{
			idIngeDetalle = _idIngeDetalle;
			idIngeDetalleModified = true;
			idIngeDetalleNull = false;
		}
		/**
		 * The value is cleared to 0 so the getter stays predictable. The column is still marked
		 * modified, so the NULL reaches the database on the next write.
		 */
		public void setNullIdIngeDetalle()
		{
			idIngeDetalle = 0;
			idIngeDetalleModified = true;
			idIngeDetalleNull = true;
		}
		/**
		 * Delegates to sumByCriteria with a fixed column name. The where text is raw SQL appended
		 * after WHERE.
		 */
		public static double sumIdIngeDetalle(Connection _connection,String _where) throws java.sql.SQLException{
			return CenopeIngeDetalle.sumByCriteria(_connection,_where,"ID_INGE_DETALLE");
		}
		public boolean isNullIdIngeDetalle()
		{
			return idIngeDetalleNull;
		}
		/**
		 * Returns an empty string both for a Java null and for the literal text "null". Callers
		 * must use isNullCodUsuarioAct to tell an absent value from an empty one.
		 */
		public String getCodUsuarioAct()
		{
			if(codUsuarioAct==null) return "";
			if(codUsuarioAct.equals("null")) return "";
			return codUsuarioAct;
		}
		/**
		 * The null flag follows the argument, so passing null behaves like setNullCodUsuarioAct.
		 */
		public void setCodUsuarioAct(String _codUsuarioAct)
		{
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
		/**
		 * Returns the stored reference itself, which is null when the column is unset.
		 */
		public java.sql.Date getFecHorAct()
		{
			return fecHorAct;
		}
		/**
		 * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime rather than the
		 * argument itself, and derives the null flag from that returned value.
		 */
		public void setFecHorAct(java.sql.Date _fecHorAct)
		{
			fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
			fecHorActModified = true;
			fecHorActNull = (fecHorAct == null);
		}
		// Keeps the time part of the date
		public void setFecHorActExtended(java.sql.Date _fecHorAct)
		{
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
		public long getOptimistLock()
		{
			return optimistLock;
		}
		/**
		 * Normally only insert, update and loadResultSet change this value. Setting it by hand
		 * changes which row version a later update or delete will match.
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
		public static double sumOptimistLock(Connection _connection,String _where) throws java.sql.SQLException{
			return CenopeIngeDetalle.sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
		}
		public boolean isNullOptimistLock()
		{
			return optimistLockNull;
		}
		public String getCodIngeDetalleUsu()
		{
			if(codIngeDetalleUsu==null) return "";
			if(codIngeDetalleUsu.equals("null")) return "";
			return codIngeDetalleUsu;
		}
		public void setCodIngeDetalleUsu(String _codIngeDetalleUsu)
		{
			codIngeDetalleUsu = _codIngeDetalleUsu;
			codIngeDetalleUsuModified = true;
			codIngeDetalleUsuNull = (codIngeDetalleUsu == null);
		}
		public void setNullCodIngeDetalleUsu()
		{
			codIngeDetalleUsu = null;
			codIngeDetalleUsuModified = true;
			codIngeDetalleUsuNull = true;
		}
		public boolean isNullCodIngeDetalleUsu()
		{
			return codIngeDetalleUsuNull;
		}
		public String getCodNodoAsociado()
		{
			if(codNodoAsociado==null) return "";
			if(codNodoAsociado.equals("null")) return "";
			return codNodoAsociado;
		}
		public void setCodNodoAsociado(String _codNodoAsociado)
		{
			codNodoAsociado = _codNodoAsociado;
			codNodoAsociadoModified = true;
			codNodoAsociadoNull = (codNodoAsociado == null);
		}
		public void setNullCodNodoAsociado()
		{
			codNodoAsociado = null;
			codNodoAsociadoModified = true;
			codNodoAsociadoNull = true;
		}
		public boolean isNullCodNodoAsociado()
		{
			return codNodoAsociadoNull;
		}
		public boolean getIndAgrupacion()
		{
			return indAgrupacion;
		}
		public void setIndAgrupacion(boolean _indAgrupacion)
		{
			indAgrupacion = _indAgrupacion;
			indAgrupacionModified = true;
			indAgrupacionNull = false;
		}
		public void setNullIndAgrupacion()
		{
			indAgrupacion = false;
			indAgrupacionModified = true;
			indAgrupacionNull = true;
		}
		/**
		 * Insert and update store true as 1 and false as 0, so this sum counts the matching rows
		 * whose flag is true. For example, stored values 1, 0 and 1 give 2.0.
		 */
		public static double sumIndAgrupacion(Connection _connection,String _where) throws java.sql.SQLException{
			return CenopeIngeDetalle.sumByCriteria(_connection,_where,"IND_AGRUPACION");
		}
		public boolean isNullIndAgrupacion()
		{
			return indAgrupacionNull;
		}
		public long getIdIngeIncidencia()
		{
			return idIngeIncidencia;
		}
		public void setIdIngeIncidencia(long _idIngeIncidencia)
		{
			idIngeIncidencia = _idIngeIncidencia;
			idIngeIncidenciaModified = true;
			idIngeIncidenciaNull = false;
		}
		public void setNullIdIngeIncidencia()
		{
			idIngeIncidencia = 0;
			idIngeIncidenciaModified = true;
			idIngeIncidenciaNull = true;
		}
		public static double sumIdIngeIncidencia(Connection _connection,String _where) throws java.sql.SQLException{
			return CenopeIngeDetalle.sumByCriteria(_connection,_where,"ID_INGE_INCIDENCIA");
		}
		public boolean isNullIdIngeIncidencia()
		{
			return idIngeIncidenciaNull;
		}
		/**
		 * Returns 0 when the column is null; use isNullPotNominal to tell the two cases apart.
		 */
		public double getPotNominal()
		{
			return potNominal;
		}
		public void setPotNominal(double _potNominal)
		{
			potNominal = _potNominal;
			potNominalModified = true;
			potNominalNull = false;
		}
		public void setNullPotNominal()
		{
			potNominal = 0;
			potNominalModified = true;
			potNominalNull = true;
		}
		/**
		 * Returns 0.0 when no row matches, because SUM over no rows is SQL NULL and getDouble
		 * reports NULL as 0.
		 */
		public static double sumPotNominal(Connection _connection,String _where) throws java.sql.SQLException{
			return CenopeIngeDetalle.sumByCriteria(_connection,_where,"POT_NOMINAL");
		}
		public boolean isNullPotNominal()
		{
			return potNominalNull;
		}
		public String getCodIngeDetalleUsuAux()
		{
			if(codIngeDetalleUsuAux==null) return "";
			if(codIngeDetalleUsuAux.equals("null")) return "";
			return codIngeDetalleUsuAux;
		}
		public void setCodIngeDetalleUsuAux(String _codIngeDetalleUsuAux)
		{
			codIngeDetalleUsuAux = _codIngeDetalleUsuAux;
			codIngeDetalleUsuAuxModified = true;
			codIngeDetalleUsuAuxNull = (codIngeDetalleUsuAux == null);
		}
		public void setNullCodIngeDetalleUsuAux()
		{
			codIngeDetalleUsuAux = null;
			codIngeDetalleUsuAuxModified = true;
			codIngeDetalleUsuAuxNull = true;
		}
		public boolean isNullCodIngeDetalleUsuAux()
		{
			return codIngeDetalleUsuAuxNull;
		}
		/**
		 * Builds a new object field by field through the setters. Every column of the copy is
		 * therefore marked modified, and an insert of the copy writes all ten columns, nulls
		 * included.
		 */
		public CenopeIngeDetalle copy()
		{
			CenopeIngeDetalle newObj = new CenopeIngeDetalle();
			if (idIngeDetalleNull)
			{
				newObj.setNullIdIngeDetalle();
			}
			else
			{
				newObj.setIdIngeDetalle(getIdIngeDetalle());
			}
			if (codUsuarioActNull)
			{
				newObj.setNullCodUsuarioAct();
			}
			else
			{
				// String values pass through the getter, so a stored literal "null" arrives in the
				// copy as an empty string.
				newObj.setCodUsuarioAct(getCodUsuarioAct());
			}
			if (fecHorActNull)
			{
				newObj.setNullFecHorAct();
			}
			else
			{
				// Uses the extended setter so that the time part of the date survives the copy.
				newObj.setFecHorActExtended(getFecHorAct());
			}
			if (optimistLockNull)
			{
				newObj.setNullOptimistLock();
			}
			else
			{
				// The copy carries the same version number, so it can update or delete the same
				// row version as the source.
				newObj.setOptimistLock(getOptimistLock());
			}
			if (codIngeDetalleUsuNull)
			{
				newObj.setNullCodIngeDetalleUsu();
			}
			else
			{
				newObj.setCodIngeDetalleUsu(getCodIngeDetalleUsu());
			}
			if (codNodoAsociadoNull)
			{
				newObj.setNullCodNodoAsociado();
			}
			else
			{
				newObj.setCodNodoAsociado(getCodNodoAsociado());
			}
			if (indAgrupacionNull)
			{
				newObj.setNullIndAgrupacion();
			}
			else
			{
				newObj.setIndAgrupacion(getIndAgrupacion());
			}
			if (idIngeIncidenciaNull)
			{
				newObj.setNullIdIngeIncidencia();
			}
			else
			{
				newObj.setIdIngeIncidencia(getIdIngeIncidencia());
			}
			if (potNominalNull)
			{
				newObj.setNullPotNominal();
			}
			else
			{
				newObj.setPotNominal(getPotNominal());
			}
			if (codIngeDetalleUsuAuxNull)
			{
				newObj.setNullCodIngeDetalleUsuAux();
			}
			else
			{
				newObj.setCodIngeDetalleUsuAux(getCodIngeDetalleUsuAux());
			}
			return newObj;
		}
		/**
		 * Called after every successful insert, update and load, which leaves the object with no
		 * pending changes. An update called right afterwards sends nothing.
		 */
		protected void resetModifiedFlags()
		{
			idIngeDetalleModified = false;
			codUsuarioActModified = false;
			fecHorActModified = false;
			optimistLockModified = false;
			codIngeDetalleUsuModified = false;
			codNodoAsociadoModified = false;
			indAgrupacionModified = false;
			idIngeIncidenciaModified = false;
			potNominalModified = false;
			codIngeDetalleUsuAuxModified = false;
		}
		/**
		 * Used after delete so that a later insert of the same object writes every column again.
		 */
		protected void setModifiedFlags()
		{
			idIngeDetalleModified = true;
			codUsuarioActModified = true;
			fecHorActModified = true;
			optimistLockModified = true;
			codIngeDetalleUsuModified = true;
			codNodoAsociadoModified = true;
			indAgrupacionModified = true;
			idIngeIncidenciaModified = true;
			potNominalModified = true;
			codIngeDetalleUsuAuxModified = true;
		}
		/**
		 * Inserts only the columns whose modified flag is set, leaving the rest to whatever the
		 * database supplies, and always adds OPTIMIST_LOCK with the value 1. Returns true whenever
		 * no exception is thrown.
		 */
		public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException
		{
	         StringBuffer strColumns = new StringBuffer(188);
	         StringBuffer strValues = new StringBuffer(30);
	         java.sql.PreparedStatement ps;
	         // Holds the separator for the next column: a space before the first one and a comma
	         // afterwards. Example: with only codUsuarioAct and potNominal modified, the column
	         // list becomes a space followed by "COD_USUARIO_ACT","POT_NOMINAL","OPTIMIST_LOCK",
	         // and the values list becomes a space followed by ?,?,?.
	         char cFirstTime = ' ';
	         if(idIngeDetalleModified)
	         {
	         	strColumns.append(cFirstTime);
	            // Column names are written in double quotes here, which makes them quoted
	            // identifiers; update writes them without quotes.
	            strColumns.append('"').append("ID_INGE_DETALLE").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         if(codUsuarioActModified)
	         {
	         	strColumns.append(cFirstTime);
	            strColumns.append('"').append("COD_USUARIO_ACT").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         if(fecHorActModified)
	         {
	         	strColumns.append(cFirstTime);
	            strColumns.append('"').append("FEC_HOR_ACT").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         if(codIngeDetalleUsuModified)
	         {
	         	strColumns.append(cFirstTime);
	            strColumns.append('"').append("COD_INGE_DETALLE_USU").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         if(codNodoAsociadoModified)
	         {
	         	strColumns.append(cFirstTime);
	            strColumns.append('"').append("COD_NODO_ASOCIADO").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         if(indAgrupacionModified)
	         {
	         	strColumns.append(cFirstTime);
	            strColumns.append('"').append("IND_AGRUPACION").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         if(idIngeIncidenciaModified)
	         {
	         	strColumns.append(cFirstTime);
	            strColumns.append('"').append("ID_INGE_INCIDENCIA").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         if(potNominalModified)
	         {
	         	strColumns.append(cFirstTime);
	            strColumns.append('"').append("POT_NOMINAL").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         if(codIngeDetalleUsuAuxModified)
	         {
	         	strColumns.append(cFirstTime);
	            strColumns.append('"').append("COD_INGE_DETALLE_USU_AUX").append('"');
	            strValues.append(cFirstTime);
	            strValues.append('?');
	         	if (cFirstTime == ' ')
	            {
	            	cFirstTime = ',';
	            }
	         }
	         // OPTIMIST_LOCK is appended unconditionally, so even an object with no modified
	         // column produces a valid one-column insert. Its placeholder is always the last one.
	         strColumns.append(cFirstTime);
	         strColumns.append('"').append("OPTIMIST_LOCK").append('"');
	         strValues.append(cFirstTime);
	         strValues.append('?');
	         if (cFirstTime == ' ')
	         {
	         	cFirstTime = ',';
	         }
	
	         // 43 is the length of the fixed text around the two lists: the 32 characters up to
	         // the opening parenthesis, the 10 characters of the VALUES keyword with its
	         // parentheses, and the closing parenthesis.
	         StringBuffer strSentence = new StringBuffer(43+strColumns.length()+strValues.length());
	         strSentence.append("INSERT INTO CENOPE_INGE_DETALLE(").append(strColumns).append(") VALUES (").append(strValues).append(")");
	         ps = null;
	         	// Parameter positions advance in the same order as the column list above, and the
	         	// two chains of if blocks must stay aligned or values land in the wrong columns.
	         	// In the earlier example, positions 1 and 2 take codUsuarioAct and potNominal and
	         	// position 3 takes the version.
	         	int iIndex = 1;
	         try
	         {
				ps = _connection.prepareStatement(strSentence.toString());
	            if (idIngeDetalleModified)
	            {
		           	if (idIngeDetalleNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.NUMERIC);
		            }
		            else
		            {
		            	ps.setLong(iIndex,this.idIngeDetalle);
		            }
		            iIndex++;
	            }
	            if (codUsuarioActModified)
	            {
		           	if (codUsuarioActNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.VARCHAR);
		            }
		            else
		            {
		            	ps.setString(iIndex,this.codUsuarioAct);
		            }
		            iIndex++;
	            }
	            if (fecHorActModified)
	            {
		           	if (fecHorActNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.DATE);
		            }
		            else
		            {
		            	// Bound as a Timestamp built from the stored milliseconds, so any time
		            	// part kept by setFecHorActExtended reaches the column.
		            	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
		            }
		            iIndex++;
	            }
	            if (codIngeDetalleUsuModified)
	            {
		           	if (codIngeDetalleUsuNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.VARCHAR);
		            }
		            else
		            {
		            	ps.setString(iIndex,this.codIngeDetalleUsu);
		            }
		            iIndex++;
	            }
	            if (codNodoAsociadoModified)
	            {
		           	if (codNodoAsociadoNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.VARCHAR);
		            }
		            else
		            {
		            	ps.setString(iIndex,this.codNodoAsociado);
		            }
		            iIndex++;
	            }
	            if (indAgrupacionModified)
	            {
		           	if (indAgrupacionNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.NUMERIC);
		            }
		            else
		            {
		            	// The boolean is stored as a number: 1 for true and 0 for false.
		            	if(this.indAgrupacion)
					{
						ps.setInt(iIndex,1);
					}
		            	else
					{
						ps.setInt(iIndex,0);
					}
		            }
		            iIndex++;
	            }
	            if (idIngeIncidenciaModified)
	            {
		           	if (idIngeIncidenciaNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.NUMERIC);
		            }
		            else
		            {
		            	ps.setLong(iIndex,this.idIngeIncidencia);
		            }
		            iIndex++;
	            }
	            if (potNominalModified)
	            {
		           	if (potNominalNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.DOUBLE);
		            }
		            else
		            {
		            	ps.setDouble(iIndex,this.potNominal);
		            }
		            iIndex++;
	            }
	            if (codIngeDetalleUsuAuxModified)
	            {
		           	if (codIngeDetalleUsuAuxNull)
		            {
		            	ps.setNull(iIndex,java.sql.Types.VARCHAR);
		            }
		            else
		            {
		            	ps.setString(iIndex,this.codIngeDetalleUsuAux);
		            }
		            iIndex++;
	            }
	        	// Whatever optimistLock held before, a new row always starts at version 1, and the
	        	// object is brought in line before the statement runs.
	        	ps.setLong(iIndex,1);
	        	setOptimistLock(1);
	            ps.executeUpdate();
	         }
	         finally
	         {
	         	if(ps!=null) ps.close();
	         }
	         // Reached only when executeUpdate did not throw; the finally block closes the
	         // statement in both cases.
	         resetModifiedFlags();
	         return true;
		}
		/**
		 * Writes all ten columns in the fixed order of SQL_INSERT_ALL, regardless of the modified
		 * flags. Columns that were never set go in as NULL rather than taking a database default.
		 * Like insert, it stores version 1.
		 */
		public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException
		{
			java.sql.PreparedStatement ps = null;
			int iIndex = 1;
			try
			{
				ps = _connection.prepareStatement(SQL_INSERT_ALL);
	           	if (idIngeDetalleNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.NUMERIC);
	           	}
	           	else
	           	{
	           		ps.setLong(iIndex,this.idIngeDetalle);
	           	}
	           iIndex++;
	           	if (codUsuarioActNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.VARCHAR);
	           	}
	           	else
	           	{
	           		ps.setString(iIndex,this.codUsuarioAct);
	           	}
	           iIndex++;
	           	if (fecHorActNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.DATE);
	           	}
	           	else
	           	{
	           		ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
	           	}
	           iIndex++;
	           	if (codIngeDetalleUsuNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.VARCHAR);
	           	}
	           	else
	           	{
	           		ps.setString(iIndex,this.codIngeDetalleUsu);
	           	}
	           iIndex++;
	           	if (codNodoAsociadoNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.VARCHAR);
	           	}
	           	else
	           	{
	           		ps.setString(iIndex,this.codNodoAsociado);
	           	}
	           iIndex++;
	           	if (indAgrupacionNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.NUMERIC);
	           	}
	           	else
	           	{
	           		ps.setInt(iIndex,(this.indAgrupacion?1:0));
	           	}
	           iIndex++;
	           	if (idIngeIncidenciaNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.NUMERIC);
	           	}
	           	else
	           	{
	           		ps.setLong(iIndex,this.idIngeIncidencia);
	           	}
	           iIndex++;
	           	if (potNominalNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.DOUBLE);
	           	}
	           	else
	           	{
	           		ps.setDouble(iIndex,this.potNominal);
	           	}
	           iIndex++;
	           	if (codIngeDetalleUsuAuxNull)
	           	{
	           		ps.setNull(iIndex,java.sql.Types.VARCHAR);
	           	}
	           	else
	           	{
	           		ps.setString(iIndex,this.codIngeDetalleUsuAux);
	           	}
	           iIndex++;
	        	ps.setLong(iIndex,1);
	        	setOptimistLock(1);
	           ps.executeUpdate();
	        }
	        finally
	        {
	        	if(ps!=null) ps.close();
	        }
	        resetModifiedFlags();
	        return true;
		}
		/**
		 * Writes only the modified columns plus a new OPTIMIST_LOCK value, matching the row by its
		 * key and by the version this object last saw. When no column is modified, nothing is
		 * sent, the version is not advanced, and the method still returns true.
		 */
		public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
		{
	        StringBuffer strSet = new StringBuffer(208);
	        char cFirstTime = ' ';
	        boolean hasColumnToUpdate = false;
	        // Starts at 1 but is replaced below by the value that follows the current counter.
	        long lNextOptimistLock=1;
	        java.sql.PreparedStatement psUpdate;
	        if(idIngeDetalleModified)
	        {
	            // Every branch here sets the separator to a comma, which has the same effect as in
	            // insert: only the first column is preceded by a space.
	            strSet.append(cFirstTime);
	            strSet.append("ID_INGE_DETALLE").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        if(codUsuarioActModified)
	        {
	            strSet.append(cFirstTime);
	            strSet.append("COD_USUARIO_ACT").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        if(fecHorActModified)
	        {
	            strSet.append(cFirstTime);
	            strSet.append("FEC_HOR_ACT").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        if(codIngeDetalleUsuModified)
	        {
	            strSet.append(cFirstTime);
	            strSet.append("COD_INGE_DETALLE_USU").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        if(codNodoAsociadoModified)
	        {
	            strSet.append(cFirstTime);
	            strSet.append("COD_NODO_ASOCIADO").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        if(indAgrupacionModified)
	        {
	            strSet.append(cFirstTime);
	            strSet.append("IND_AGRUPACION").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        if(idIngeIncidenciaModified)
	        {
	            strSet.append(cFirstTime);
	            strSet.append("ID_INGE_INCIDENCIA").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        if(potNominalModified)
	        {
	            strSet.append(cFirstTime);
	            strSet.append("POT_NOMINAL").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        if(codIngeDetalleUsuAuxModified)
	        {
	            strSet.append(cFirstTime);
	            strSet.append("COD_INGE_DETALLE_USU_AUX").append("=?");
	            cFirstTime = ',';
	            hasColumnToUpdate = true;
	         }
	        // The version column is added after the flagged ones. With cFirstTime already a comma,
	        // this yields for example " COD_NODO_ASOCIADO=?,OPTIMIST_LOCK=?".
	        strSet.append(cFirstTime);
	        strSet.append("OPTIMIST_LOCK").append("=?");
	        // A modified OPTIMIST_LOCK does not count on its own, since it has no branch above.
	        // Setting only the version therefore sends nothing.
	        if (hasColumnToUpdate)
	        {
	           // 75 is the combined length of the fixed UPDATE prefix (31 characters) and the
	           // WHERE suffix (44 characters).
	           StringBuffer strSentence = new StringBuffer(75+strSet.length());
	           strSentence.append("UPDATE CENOPE_INGE_DETALLE SET ").append(strSet);
	           strSentence.append(" WHERE ID_INGE_DETALLE=? AND OPTIMIST_LOCK=?");
	           psUpdate = null;
	       		int iIndex = 1;
	           try
	           {
	              psUpdate = _connection.prepareStatement(strSentence.toString());
		           if (idIngeDetalleModified)
		           {
		              	if (idIngeDetalleNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
		               }
		               else
		               {
		                  psUpdate.setLong(iIndex,this.idIngeDetalle);
		               }
		               iIndex++;
		           }
		           if (codUsuarioActModified)
		           {
		              	if (codUsuarioActNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
		               }
		               else
		               {
		                  psUpdate.setString(iIndex,this.codUsuarioAct);
		               }
		               iIndex++;
		           }
		           if (fecHorActModified)
		           {
		              	if (fecHorActNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.DATE);
		               }
		               else
		               {
		                  psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
		               }
		               iIndex++;
		           }
		           if (codIngeDetalleUsuModified)
		           {
		              	if (codIngeDetalleUsuNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
		               }
		               else
		               {
		                  psUpdate.setString(iIndex,this.codIngeDetalleUsu);
		               }
		               iIndex++;
		           }
		           if (codNodoAsociadoModified)
		           {
		              	if (codNodoAsociadoNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
		               }
		               else
		               {
		                  psUpdate.setString(iIndex,this.codNodoAsociado);
		               }
		               iIndex++;
		           }
		           if (indAgrupacionModified)
		           {
		              	if (indAgrupacionNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
		               }
		               else
		               {
		                  	if(this.indAgrupacion)
		                  	{
		                     		psUpdate.setInt(iIndex,1);
		                  	}
		                  	else
		                  	{
		                     		psUpdate.setInt(iIndex,0);
		                  	}
		               }
		               iIndex++;
		           }
		           if (idIngeIncidenciaModified)
		           {
		              	if (idIngeIncidenciaNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
		               }
		               else
		               {
		                  psUpdate.setLong(iIndex,this.idIngeIncidencia);
		               }
		               iIndex++;
		           }
		           if (potNominalModified)
		           {
		              	if (potNominalNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
		               }
		               else
		               {
		                  psUpdate.setDouble(iIndex,this.potNominal);
		               }
		               iIndex++;
		           }
		           if (codIngeDetalleUsuAuxModified)
		           {
		              	if (codIngeDetalleUsuAuxNull)
		               {
		                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
		               }
		               else
		               {
		                  psUpdate.setString(iIndex,this.codIngeDetalleUsuAux);
		               }
		               iIndex++;
		           }
		           // the lock counter cycles from 1 to 99
		           if (this.optimistLock<99)
		           {
		              lNextOptimistLock = this.optimistLock + 1;
		           }
		           else
		           {
		              lNextOptimistLock = 1;
		           }
		           // The last three parameters are the new version for SET, followed by the key
		           // and the old version for WHERE.
		           psUpdate.setLong(iIndex,lNextOptimistLock);
		           iIndex++;
		          	psUpdate.setLong(iIndex,this.idIngeDetalle);
					iIndex++;
		           psUpdate.setLong(iIndex,this.optimistLock);
		           // Zero rows means either no row has this key or its stored version differs from
		           // the one held here. The exception skips the state changes below, so the object
		           // keeps its old version and its modified flags.
		           if ( psUpdate.executeUpdate() == 0 )
		           {
		              throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_DETALLE");
		           }
	
	           }
	           finally
	           {
	           	if(psUpdate!=null) psUpdate.close();
	           }
	           // Only after a successful write does the object adopt the new version, so its next
	           // update matches the row just written.
	           setOptimistLock(lNextOptimistLock);
	           resetModifiedFlags();
	        }
	        return true;
		}
		/**
		 * Removes the row identified by the current key and version. If no row is affected, it
		 * raises GcgcCorruptedRegisterException and changes no flags.
		 */
		public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
		{
	     	java.sql.PreparedStatement ps = null;
			int iIndex = 1;
	      try
	      {
	         ps = _connection.prepareStatement(SQL_DELETE);
	       	ps.setLong(iIndex,this.idIngeDetalle);
			iIndex++;
	         ps.setLong(iIndex,this.optimistLock);
	         if (ps.executeUpdate() == 0)
	         {
	            throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_DETALLE");
	         }
	      }
	      finally
	      {
	      	if(ps!=null) ps.close();
	      }
	      // Marks every column modified so that the same object can be inserted again with all its
	      // values.
	      setModifiedFlags();
	      return true;
		}
		/**
		 * Returns a loaded object for the given key, or null when no row has that key. The key is
		 * bound as a parameter, unlike the where text of the search methods.
		 */
		public static CenopeIngeDetalle read(java.sql.Connection _connection,long _idIngeDetalle) throws java.sql.SQLException
		{
	      CenopeIngeDetalle refCenopeIngeDetalle = new CenopeIngeDetalle();
	      PreparedStatement ps = null;
			int iIndex = 1;
	      ps = _connection.prepareStatement(SQL_READ);
	      ps.setLong(iIndex,_idIngeDetalle);
	      iIndex++;
			ResultSet rs = ps.executeQuery();
	      if (rs.next())
	      {
	         // Only the first returned row is loaded.
	         refCenopeIngeDetalle.loadResultSet(rs);
	      }
	      else
	      {
	         refCenopeIngeDetalle=null;
	      }
	      ps.close();
	      return refCenopeIngeDetalle;
		}
		/**
		 * Fills every field from the current row of the result set by column name, taking each
		 * null flag from wasNull right after the matching getter. It then clears the modified
		 * flags, so the loaded values count as already stored.
		 */
		public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
		{
			idIngeDetalle = _rs.getLong("ID_INGE_DETALLE");
			idIngeDetalleNull = _rs.wasNull();
			codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
			codUsuarioActNull = _rs.wasNull();
			// getDate is called twice for a non-null value. The wasNull below refers to whichever
			// call ran last, and it reports the same column state either way.
			if (_rs.getDate("FEC_HOR_ACT")!=null)
			{
				fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
			}
			else
			{
				fecHorAct = null;	
			}
			fecHorActNull = _rs.wasNull();
			optimistLock = _rs.getLong("OPTIMIST_LOCK");
			optimistLockNull = _rs.wasNull();
			codIngeDetalleUsu = _rs.getString("COD_INGE_DETALLE_USU");
			codIngeDetalleUsuNull = _rs.wasNull();
			codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
			codNodoAsociadoNull = _rs.wasNull();
			// Read with getBoolean, so the 1 and 0 stored by insert and update come back as true
			// and false.
			indAgrupacion = _rs.getBoolean("IND_AGRUPACION");
			indAgrupacionNull = _rs.wasNull();
			idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
			idIngeIncidenciaNull = _rs.wasNull();
			potNominal = _rs.getDouble("POT_NOMINAL");
			potNominalNull = _rs.wasNull();
			codIngeDetalleUsuAux = _rs.getString("COD_INGE_DETALLE_USU_AUX");
			codIngeDetalleUsuAuxNull = _rs.wasNull();
			resetModifiedFlags();
		}
		/**
		 * Runs a full SELECT with the caller's where and sort text appended verbatim as SQL,
		 * skipping either one when it is null or only blanks. Every row is loaded into a new
		 * object, and the result is an empty Vector when nothing matches.
		 */
		public static Vector search(java.sql.Connection _connection,String _where,String _sort) throws java.sql.SQLException
		{
		    String query = "SELECT * FROM CENOPE_INGE_DETALLE ";
	      if (_where!=null && _where.trim().length() > 0)
	      {
	         query += "WHERE " + _where + " ";
	      }
	      if (_sort!=null && _sort.trim().length() > 0)
	      {
	         query += " ORDER BY " + _sort + " ";
	      }
	      Statement myStatement = _connection.createStatement();
	      ResultSet ls_rs = myStatement.executeQuery(query);
	      Vector myCenopeIngeDetallees = new Vector();
	      while (ls_rs.next())
	      {
	         CenopeIngeDetalle myCenopeIngeDetalle = new CenopeIngeDetalle();
	         myCenopeIngeDetalle.loadResultSet(ls_rs);
	         myCenopeIngeDetallees.addElement(myCenopeIngeDetalle);
	      }
	      ls_rs.close();
	      myStatement.close();
	      return myCenopeIngeDetallees;
		}
		/**
		 * Runs the same query as search, but the returned iterator loads rows one at a time. The
		 * statement stays open until the caller invokes the iterator's close method.
		 */
		public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws java.sql.SQLException
		{
			String query = "SELECT * FROM CENOPE_INGE_DETALLE ";
			if (_where!=null && _where.trim().length() > 0)
			{
				query += "WHERE " + _where + " ";
			}
			if (_sort!=null && _sort.trim().length() > 0)
			{
				query += " ORDER BY " + _sort + " ";
			}
			java.sql.Statement myStatement = _connection.createStatement();
			java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
			ISQLIterator itCenopeIngeDetallees = new SQLIterator(ls_rs);
			return itCenopeIngeDetallees;
		}

	   /**
	    * COUNT(*) always yields exactly one row, so a single call to next is enough. An empty
	    * where string counts the whole table.
	    */
	   public static long countByCriteria(java.sql.Connection _connection,String _where) throws java.sql.SQLException
	   {
	      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_DETALLE ";
	      if (_where!=null && _where.trim().length() > 0)
	      {
	         query += "WHERE " + _where + " ";
	      }
	      java.sql.Statement myStatement = _connection.createStatement();
	      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
	      ls_rs.next();
	      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
	      ls_rs.close();
	      myStatement.close();
	      return ll_recordCount;
	   }
	   /**
	    * Sums any column. _columnName is pasted into the SQL text, so it must be a valid column
	    * expression; the sumX methods pass fixed names.
	    */
	   private static double sumByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
	   {
	      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_DETALLE ";
	      if (_where!=null && _where.trim().length() > 0)
	      {
	         query += "WHERE " + _where + " ";
	      }
	      java.sql.Statement myStatement = _connection.createStatement();
	      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
	      ls_rs.next();
	      double ld_sumatory = ls_rs.getDouble("SUMATORY");
	      ls_rs.close();
	      myStatement.close();
	      return ld_sumatory;
	   }
	   /**
	    * Applies the aggregate named by _function to a column and normalises the driver's result:
	    * BigDecimal becomes Double, Timestamp becomes java.sql.Date, and other types pass through
	    * unchanged. It returns null when no row comes back or the aggregate is NULL. For example,
	    * a MAX over POT_NOMINAL returned as BigDecimal 12.5 comes back as Double 12.5.
	    */
	   private static Object functionByCriteria(java.sql.Connection _connection,String _where,String _columnName,String _function) throws java.sql.SQLException
	   {
	      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_DETALLE ";
	      if (_where!=null && _where.trim().length() > 0)
	      {
	         query += "WHERE " + _where + " ";
	      }
	      java.sql.Statement myStatement = _connection.createStatement();
	      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
	      Object obj_result = null;
	      if(ls_rs.next())
	      {
	          obj_result = ls_rs.getObject("CALCULATION");
		    if(obj_result instanceof java.math.BigDecimal)
		    {
			obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
		    }
		    else if(obj_result instanceof java.sql.Timestamp )
	    	    { 
			obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime ());
		    }
	      }
	      ls_rs.close();
	      myStatement.close();
	      return obj_result;
	   }
	   /**
	    * Calls functionByCriteria with MAX; the column name is raw SQL text, as in minByCriteria.
	    */
	   public static Object maxByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
	   {
	      return functionByCriteria(_connection,_where,_columnName,"MAX");
	   }
	   public static Object minByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
	   {
	      return functionByCriteria(_connection,_where,_columnName,"MIN");
	   }

		/**
		 * Takes the next value of the CENOPE_SEQ_INGE_DETALLE sequence from the default generator,
		 * passing this class's name. It stores the value through setIdIngeDetalle, so the key is
		 * marked modified for the next insert.
		 */
		public void newId(java.sql.Connection _connection) throws java.sql.SQLException
		{
			this.setIdIngeDetalle(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INGE_DETALLE",getClass().getName(),_connection));
		}
		/**
		 * Borrows a connection from the shared Pool for one sequence call and returns it in the
		 * finally block, even when the call throws.
		 */
		public void newId() throws java.sql.SQLException
		{
			Pool refPool = Pool.getInstance( );
			Connection conn = null;
			try
			{
				conn = refPool.getConnection();
				newId(conn);
			}
			finally
			{
			   if( conn != null )refPool.freeConnection( conn ) ;
			}
		}
	   /**
	    * Turns result set rows into objects on demand. It reads one row ahead, so hasNext can
	    * answer without moving the cursor.
	    */
	   protected static class SQLIterator implements ISQLIterator{
			ResultSet rs;
			/**
			 * True while a row is waiting at the cursor for next to load it.
			 */
			boolean ne;
			public SQLIterator(ResultSet _rs)throws java.sql.SQLException{
				rs = _rs;
				// Moving to the first row here means an empty result makes hasNext false from the
				// start.
				ne = rs.next(); 
			}
			public boolean hasNext()throws java.sql.SQLException{
				return ne;
			}
			/**
			 * Loads the current row and then advances, so hasNext reflects the following row. When
			 * no row is left, it throws NoSuchElementException.
			 */
			public Object next()throws java.sql.SQLException{
				if(hasNext()){
		   		com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle myCenopeIngeDetalle = new com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle();
		   		myCenopeIngeDetalle.loadResultSet(rs);
		   		ne = rs.next();				
		   		return myCenopeIngeDetalle;				
				}
	         	throw new java.util.NoSuchElementException() ; 						    
			}
	   		/**
	   		 * Looks up the owning statement before closing the result set, then closes both. This
	   		 * is what releases the statement that searchIterator created.
	   		 */
	   		public void close() throws java.sql.SQLException{
				Statement st = rs.getStatement();
				rs.close();
				st.close();
			}
		}
	}
