/*
 * Maps one row of CENOPE_TEN_SEG_TR_TRAFO to an object that holds a value, a null flag and a
 * modified flag for each column, and runs that row's SQL through JDBC. Setters store a value and
 * mark the column modified; insert and update build their statements only from modified columns,
 * while insertAll writes every column. OPTIMIST_LOCK works as a version counter: inserts write 1,
 * and update and delete match on the current value. Update advances the counter, and both throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers read rows by key or by
 * caller-supplied WHERE and ORDER BY text and compute aggregates; searchIterator leaves its
 * statement open until the iterator's close is called.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
* Database access class for the CENOPE_TEN_SEG_TR_TRAFO table.
*
*/

public class CenopeTenSegTrTrafo {
   
	/**
	 * Fixed column order used by insertAll; its eleven placeholders are bound in exactly this
	 * order, so any change to this column list must be matched in insertAll's bind sequence.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_SEG_TR_TRAFO(ID_TRAFO,B3,ESTADO,POT_ACT,POT_REACT,TOMA,SIGNO,ID_NUDO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches both the key and the version counter, so a row whose OPTIMIST_LOCK changed since it
	 * was read is not deleted and delete sees zero affected rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_TR_TRAFO WHERE ID_TRAFO=? AND OPTIMIST_LOCK=?";
	/**
	 * Looks up by key only; no version check is involved in reading.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_TR_TRAFO WHERE ID_TRAFO=?";
	
	/**
	 * Each column has three fields: the value, a Null flag that starts true and a Modified flag
	 * that starts false. The writers consult the Null flag to choose between setNull and a typed
	 * bind, so a primitive value of 0 alone does not mean null.
	 */
	private long idTrafo;
	private boolean idTrafoNull = true;
	private boolean idTrafoModified = false;
	private String b3;
	private boolean b3Null = true;
	private boolean b3Modified = false;
	private String estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;
	private double potAct;
	private boolean potActNull = true;
	private boolean potActModified = false;
	private double potReact;
	private boolean potReactNull = true;
	private boolean potReactModified = false;
	private long toma;
	private boolean tomaNull = true;
	private boolean tomaModified = false;
	private boolean signo;
	private boolean signoNull = true;
	private boolean signoModified = false;
	private long idNudo;
	private boolean idNudoNull = true;
	private boolean idNudoModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * getIdTrafo.
	 * @return long
	 */
	public long getIdTrafo() {
		return idTrafo;
	}
	
	/**
	 * setIdTrafo.
	 * @param _idTrafo long
	 */
	public void setIdTrafo( long _idTrafo ) {
		this.idTrafo = _idTrafo;
		this.idTrafoModified = true;
		this.idTrafoNull = false;
	}
	
	/**
	 * setNullIdTrafo.
	 */
	public void setNullIdTrafo() {
		// The primitive is zeroed, but only the Null flag decides that insert and update bind SQL
		// NULL.
		this.idTrafo = 0;
		this.idTrafoModified = true;
		this.idTrafoNull = true;
	}
	/**
	 * sumIdTrafo.
	 * @param _connection Connection
	 * @param _where String
	 * @return double
	 * @throws SQLException
	 */
	public static double sumIdTrafo(Connection _connection,String _where) throws SQLException {
		// Delegates to sumByCriteria with this column name; see there for what an empty match
		// returns.
		return(sumByCriteria(_connection,_where,"ID_TRAFO"));
	}
	/**
	 * isNullIdTrafo.
	 * @return boolean
	 */
	public boolean isNullIdTrafo() {
		return this.idTrafoNull;
	}

	/**
	 * getB3.
	 * @return String
	 */
	public String getB3() {
		// Both a Java null and the literal text "null" come back as "", so this getter cannot
		// distinguish them from an empty string; isNullB3 reports the actual null state.
		String strAux = null;
		if (this.b3 == null)
			strAux = "";
		else
			if (this.b3.equals("null"))
				strAux = "";
			else
				strAux = this.b3;
		return strAux;
	}
	
	/**
	 * setB3.
	 * @param _b3 String
	 */
	public void setB3( String _b3 ) {
		this.b3 = _b3;
		this.b3Modified = true;
		// Passing null is equivalent to setNullB3, because the Null flag follows the argument.
		this.b3Null = (this.b3 == null);
	}
	
	/**
	 * setNullB3.
	 */
	public void setNullB3() {
		this.b3 = null;
		this.b3Modified = true;
		this.b3Null = true;
	}
	/**
	 * isNullB3.
	 * @return boolean
	 */
	public boolean isNullB3() {
		return this.b3Null;
	}

	/**
	 * getEstado.
	 * @return String
	 */
	public String getEstado() {
		// Same mapping as getB3: null or the text "null" both yield "".
		String strAux = null;
		if (this.estado == null)
			strAux = "";
		else
			if (this.estado.equals("null"))
				strAux = "";
			else
				strAux = this.estado;
		return strAux;
	}
	
	/**
	 * setEstado.
	 * @param _estado String
	 */
	public void setEstado( String _estado ) {
		this.estado = _estado;
		this.estadoModified = true;
		// A null argument sets estadoNull, just as setNullEstado does.
		this.estadoNull = (this.estado == null);
	}
	
	/**
	 * setNullEstado.
	 */
	public void setNullEstado() {
		this.estado = null;
		this.estadoModified = true;
		this.estadoNull = true;
	}
	/**
	 * isNullEstado.
	 * @return boolean
	 */
	public boolean isNullEstado() {
		return this.estadoNull;
	}

	/**
	 * getPotAct.
	 * @return double
	 */
	public double getPotAct() {
		return potAct;
	}
	
	/**
	 * setPotAct.
	 * @param _potAct double
	 */
	public void setPotAct( double _potAct ) {
		this.potAct = _potAct;
		this.potActModified = true;
		this.potActNull = false;
	}
	
	/**
	 * setNullPotAct.
	 */
	public void setNullPotAct() {
		this.potAct = 0;
		this.potActModified = true;
		this.potActNull = true;
	}
	/**
	 * sumPotAct.
	 * @param _connection Connection
	 * @param _where String
	 * @return double
	 * @throws SQLException
	 */
	public static double sumPotAct(Connection _connection,String _where) throws SQLException {
		// Sums POT_ACT over the matching rows through sumByCriteria.
		return(sumByCriteria(_connection,_where,"POT_ACT"));
	}
	/**
	 * isNullPotAct.
	 * @return boolean
	 */
	public boolean isNullPotAct() {
		return this.potActNull;
	}

	/**
	 * getPotReact.
	 * @return double
	 */
	public double getPotReact() {
		return potReact;
	}
	
	/**
	 * setPotReact.
	 * @param _potReact double
	 */
	public void setPotReact( double _potReact ) {
		this.potReact = _potReact;
		this.potReactModified = true;
		this.potReactNull = false;
	}
	
	/**
	 * setNullPotReact.
	 */
	public void setNullPotReact() {
		this.potReact = 0;
		this.potReactModified = true;
		this.potReactNull = true;
	}
	/**
	 * sumPotReact.
	 * @param _connection Connection
	 * @param _where String
	 * @return double
	 * @throws SQLException
	 */
	public static double sumPotReact(Connection _connection,String _where) throws SQLException {
		return(sumByCriteria(_connection,_where,"POT_REACT"));
	}
	/**
	 * isNullPotReact.
	 * @return boolean
	 */
	public boolean isNullPotReact() {
		return this.potReactNull;
	}

	/**
	 * getToma.
	 * @return long
	 */
	public long getToma() {
		return toma;
	}
	
	/**
	 * setToma.
	 * @param _toma long
	 */
	public void setToma( long _toma ) {
		this.toma = _toma;
		this.tomaModified = true;
		this.tomaNull = false;
	}
	
	/**
	 * setNullToma.
	 */
	public void setNullToma() {
		this.toma = 0;
		this.tomaModified = true;
		this.tomaNull = true;
	}
	/**
	 * sumToma.
	 * @param _connection Connection
	 * @param _where String
	 * @return double
	 * @throws SQLException
	 */
	public static double sumToma(Connection _connection,String _where) throws SQLException {
		return(sumByCriteria(_connection,_where,"TOMA"));
	}
	/**
	 * isNullToma.
	 * @return boolean
	 */
	public boolean isNullToma() {
		return this.tomaNull;
	}

	/**
	 * getSigno.
	 * @return boolean
	 */
	public boolean getSigno() {
		return signo;
	}
	
	/**
	 * setSigno.
	 * @param _signo boolean
	 */
	public void setSigno( boolean _signo ) {
		this.signo = _signo;
		this.signoModified = true;
		this.signoNull = false;
	}
	
	/**
	 * setNullSigno.
	 */
	public void setNullSigno() {
		this.signo = false;
		this.signoModified = true;
		this.signoNull = true;
	}
	/**
	 * sumSigno.
	 * @param _connection Connection
	 * @param _where String
	 * @return double
	 * @throws SQLException
	 */
	public static double sumSigno(Connection _connection,String _where) throws SQLException {
		// This class writes SIGNO as 1 or 0, so for rows written here the sum equals the number of
		// rows with the flag set.
		return(sumByCriteria(_connection,_where,"SIGNO"));
	}
	/**
	 * isNullSigno.
	 * @return boolean
	 */
	public boolean isNullSigno() {
		return this.signoNull;
	}

	/**
	 * getIdNudo.
	 * @return long
	 */
	public long getIdNudo() {
		return idNudo;
	}
	
	/**
	 * setIdNudo.
	 * @param _idNudo long
	 */
	public void setIdNudo( long _idNudo ) {
		this.idNudo = _idNudo;
		this.idNudoModified = true;
		this.idNudoNull = false;
	}
	
	/**
	 * setNullIdNudo.
	 */
	public void setNullIdNudo() {
		this.idNudo = 0;
		this.idNudoModified = true;
		this.idNudoNull = true;
	}
	/**
	 * sumIdNudo.
	 * @param _connection Connection
	 * @param _where String
	 * @return double
	 * @throws SQLException
	 */
	public static double sumIdNudo(Connection _connection,String _where) throws SQLException {
		return(sumByCriteria(_connection,_where,"ID_NUDO"));
	}
	/**
	 * isNullIdNudo.
	 * @return boolean
	 */
	public boolean isNullIdNudo() {
		return this.idNudoNull;
	}

	/**
	 * getCodUsuarioAct.
	 * @return String
	 */
	public String getCodUsuarioAct() {
		// Same mapping as getB3: null or the text "null" both yield "".
		String strAux = null;
		if (this.codUsuarioAct == null)
			strAux = "";
		else
			if (this.codUsuarioAct.equals("null"))
				strAux = "";
			else
				strAux = this.codUsuarioAct;
		return strAux;
	}
	
	/**
	 * setCodUsuarioAct.
	 * @param _codUsuarioAct String
	 */
	public void setCodUsuarioAct( String _codUsuarioAct ) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}
	
	/**
	 * setNullCodUsuarioAct.
	 */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}
	/**
	 * isNullCodUsuarioAct.
	 * @return boolean
	 */
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	/**
	 * getFecHorAct.
	 * @return Date
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}
	
	/**
	 * setFecHorAct.
	 * @param _fecHorAct Date
	 */
	public void setFecHorAct( Date _fecHorAct ) {
		
		// Unlike setFecHorActExtended, the argument first passes through
		// SQLLanguageHelper.simpleDateWithoutTime, and fecHorActNull follows the helper's result
		// rather than the raw argument.
		Date dateAux = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
		this.fecHorAct = dateAux;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	
	/**
	 * setFecHorActExtended.
	 * @param _fecHorAct Date
	 */
	public void setFecHorActExtended( Date _fecHorAct ) {
		
		// Stores the argument as given, without the helper call; copy uses this variant so the
		// stored value is carried over unchanged.
		Date dateAux = ( _fecHorAct );
		this.fecHorAct = dateAux;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	
	/**
	 * setNullFecHorAct.
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}
	/**
	 * isNullFecHorAct.
	 * @return boolean
	 */
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	/**
	 * getOptimistLock.
	 * @return long
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	
	/**
	 * setOptimistLock.
	 * @param _optimistLock long
	 */
	public void setOptimistLock( long _optimistLock ) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
	
	/**
	 * setNullOptimistLock.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	/**
	 * sumOptimistLock.
	 * @param _connection Connection
	 * @param _where String
	 * @return double
	 * @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		return(sumByCriteria(_connection,_where,"OPTIMIST_LOCK"));
	}
	/**
	 * isNullOptimistLock.
	 * @return boolean
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * copy.
	 * @return CenopeTenSegTrTrafo
	 */
	public CenopeTenSegTrTrafo copy() {
 
		// Builds the copy through the public setters, so every column of the copy ends up marked
		// modified regardless of this object's flags, and inserting the copy writes every column.
		// Strings go through the getters, so a stored text "null" is copied as "".
		CenopeTenSegTrTrafo newObj = new CenopeTenSegTrTrafo();
		if ( this.idTrafoNull )
			newObj.setNullIdTrafo();
		else
			newObj.setIdTrafo(this.getIdTrafo());
		if ( this.b3Null )
			newObj.setNullB3();
		else
			newObj.setB3(this.getB3());
		if ( this.estadoNull )
			newObj.setNullEstado();
		else
			newObj.setEstado(this.getEstado());
		if ( this.potActNull )
			newObj.setNullPotAct();
		else
			newObj.setPotAct(this.getPotAct());
		if ( this.potReactNull )
			newObj.setNullPotReact();
		else
			newObj.setPotReact(this.getPotReact());
		if ( this.tomaNull )
			newObj.setNullToma();
		else
			newObj.setToma(this.getToma());
		if ( this.signoNull )
			newObj.setNullSigno();
		else
			newObj.setSigno(this.getSigno());
		if ( this.idNudoNull )
			newObj.setNullIdNudo();
		else
			newObj.setIdNudo(this.getIdNudo());
		if ( this.codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if ( this.fecHorActNull )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if ( this.optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		return( newObj );
	}
	/**
	 * resetModifiedFlags
	 * 
	 */
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll, update or load, so a later update sends
		// only the columns changed after that point.
		this.idTrafoModified = false;
		this.b3Modified = false;
		this.estadoModified = false;
		this.potActModified = false;
		this.potReactModified = false;
		this.tomaModified = false;
		this.signoModified = false;
		this.idNudoModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
	}
	/**
	 * setModifiedFlags
	 * 
	 */
	protected void setModifiedFlags() {
		// Called by delete so that inserting the same object again writes every column, not only
		// those changed since the last save.
		this.idTrafoModified = true;
		this.b3Modified = true;
		this.estadoModified = true;
		this.potActModified = true;
		this.potReactModified = true;
		this.tomaModified = true;
		this.signoModified = true;
		this.idNudoModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
	}
	/**
	 * insert
	 * @param _connection Connection
	 * @return boolean
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection)  throws SQLException {

		int iIndex;
		// These sizes are only initial capacities; StringBuffer grows if the text is longer.
		StringBuffer strColumns = new StringBuffer(30*4);
		// maximum overhead, assuming all fields are modified
		StringBuffer strValues = new StringBuffer(11*3);
		// maximum overhead, assuming all fields are modified

		char cFirstTime;
		
		// Each modified column adds a quoted name and a ? placeholder. cFirstTime is a space
		// before the first entry and a comma after it. For example, with only B3 and ESTADO
		// modified, the lists become ` "B3","ESTADO","OPTIMIST_LOCK"` and ` ?,?,?`.
		iIndex = 1;
		cFirstTime = ' ';
		if ( this.idTrafoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TRAFO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.b3Modified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("B3");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.estadoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.potActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.potReactModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_REACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.tomaModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TOMA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.signoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SIGNO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.idNudoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NUDO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.codUsuarioActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.fecHorActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
			// OPTIMIST_LOCK is appended whatever its Modified flag, so every insert contains at
			// least this column.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		// Create statement
		StringBuffer strSentence = new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_TEN_SEG_TR_TRAFO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
	
			// Binding repeats the same flag tests in the same order as the column list. iIndex
			// advances only for modified columns, so the two passes must stay in step or values
			// land in the wrong columns.
			iIndex = 1;
			if ( this.idTrafoModified ) {
				if (this.idTrafoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,this.idTrafo);
				iIndex++;
			}
			if ( this.b3Modified ) {
				if (this.b3Null)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,this.b3);
				iIndex++;
			}
			if ( this.estadoModified ) {
				if (this.estadoNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,this.estado);
				iIndex++;
			}
			if ( this.potActModified ) {
				if (this.potActNull)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex,this.potAct);
				iIndex++;
			}
			if ( this.potReactModified ) {
				if (this.potReactNull)
					ps.setNull(iIndex,java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex,this.potReact);
				iIndex++;
			}
			if ( this.tomaModified ) {
				if (this.tomaNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,this.toma);
				iIndex++;
			}
			// The boolean is written as 1 or 0 into a NUMERIC parameter.
			if ( this.signoModified ) {
				if (this.signoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					if (this.signo)
						ps.setInt(iIndex,1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
			}
			if ( this.idNudoModified ) {
				if (this.idNudoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,this.idNudo);
				iIndex++;
			}
			if ( this.codUsuarioActModified ) {
				if (this.codUsuarioActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,this.codUsuarioAct);
				iIndex++;
			}
			// A present date is bound as a Timestamp built from the stored milliseconds, while a
			// null is bound with Types.DATE.
			if ( this.fecHorActModified ) {
				if (this.fecHorActNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			// The version always starts at 1 on insert, whatever optimistLock held. The field is
			// set to match, and resetModifiedFlags then clears the Modified flag that
			// setOptimistLock raised.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reached only if executeUpdate did not throw; the statement is closed in finally in
		// either case.
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * insertAll
	 * @param _connection Connection
	 * @return boolean
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection)  throws SQLException {

		int iIndex;
		PreparedStatement ps = null;
		try {
			// Ignores the Modified flags and binds every column in SQL_INSERT_ALL order, writing
			// SQL NULL wherever a Null flag is set.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
	
			iIndex = 1;
			if ( this.idTrafoNull)
				ps.setNull(iIndex++,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex++,this.idTrafo);
			if ( this.b3Null)
				ps.setNull(iIndex++,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex++,this.b3);
			if ( this.estadoNull)
				ps.setNull(iIndex++,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex++,this.estado);
			if ( this.potActNull)
				ps.setNull(iIndex++,java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex++,this.potAct);
			if ( this.potReactNull)
				ps.setNull(iIndex++,java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex++,this.potReact);
			if ( this.tomaNull)
				ps.setNull(iIndex++,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex++,this.toma);
			if ( this.signoNull)
				ps.setNull(iIndex++,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex++,(this.signo ? 1 : 0 ));
			if ( this.idNudoNull)
				ps.setNull(iIndex++,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex++,this.idNudo);
			if ( this.codUsuarioActNull)
				ps.setNull(iIndex++,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex++,this.codUsuarioAct);
			if ( this.fecHorActNull)
				ps.setNull(iIndex++,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex++,new java.sql.Timestamp(this.fecHorAct.getTime()));
			// As in insert, the stored version is 1 and the field is updated to match.
			ps.setLong(iIndex++,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * update
	 * @param _connection Connection
	 * @return boolean
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection)  throws SQLException, GcgcCorruptedRegisterException {

		int iIndex;
		StringBuffer strSet = new StringBuffer(142);
		// maximum overhead, assuming all fields are modified
		boolean hasColumnToUpdate = false;
		char cFirstTime;
		long lNextOptimistLock = 1;
		iIndex = 1;
		cFirstTime = ' ';
		// Same builder pattern as insert, but with unquoted names followed by =?, giving for
		// example ` B3=?,ESTADO=?,OPTIMIST_LOCK=?`.
		if ( this.idTrafoModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_TRAFO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.b3Modified ) {
			strSet.append(cFirstTime);
			strSet.append("B3");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.estadoModified ) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.potActModified ) {
			strSet.append(cFirstTime);
			strSet.append("POT_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.potReactModified ) {
			strSet.append(cFirstTime);
			strSet.append("POT_REACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.tomaModified ) {
			strSet.append(cFirstTime);
			strSet.append("TOMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.signoModified ) {
			strSet.append(cFirstTime);
			strSet.append("SIGNO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.idNudoModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_NUDO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.codUsuarioActModified ) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.fecHorActModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
			// Always the last SET item. Its value is computed below from the current counter, not
			// taken from the field's Modified flag.
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");

		// execute if any field has been modified
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(72+strSet.length());
			strSentence.append("UPDATE CENOPE_TEN_SEG_TR_TRAFO");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			// The WHERE key is bound from the current idTrafo field, which is the same field bound
			// to SET ID_TRAFO when the id is modified.
			strSentence.append(" WHERE ID_TRAFO=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
		
				iIndex = 1;
				if ( this.idTrafoModified ) {
					if (this.idTrafoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,this.idTrafo);
					iIndex++;
				}
				if ( this.b3Modified ) {
					if (this.b3Null)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,this.b3);
					iIndex++;
				}
				if ( this.estadoModified ) {
					if (this.estadoNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,this.estado);
					iIndex++;
				}
				if ( this.potActModified ) {
					if (this.potActNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,this.potAct);
					iIndex++;
				}
				if ( this.potReactModified ) {
					if (this.potReactNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,this.potReact);
					iIndex++;
				}
				if ( this.tomaModified ) {
					if (this.tomaNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,this.toma);
					iIndex++;
				}
				if ( this.signoModified ) {
					if (this.signoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						if (this.signo)
							psUpdate.setInt(iIndex,1);
					else
						psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				if ( this.idNudoModified ) {
					if (this.idNudoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,this.idNudo);
					iIndex++;
				}
				if ( this.codUsuarioActModified ) {
					if (this.codUsuarioActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,this.codUsuarioAct);
					iIndex++;
				}
				if ( this.fecHorActModified ) {
					if (this.fecHorActNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				// The version wraps within 1..99. For example, 5 becomes 6, 98 becomes 99, and 99
				// or any larger value becomes 1.
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,this.idTrafo);
				iIndex++;
				// Binds the version the object last loaded or saved; if another writer advanced
				// OPTIMIST_LOCK in between, the update matches zero rows.
				psUpdate.setLong(iIndex,this.optimistLock);
				int updatedRows = psUpdate.executeUpdate();
				// On zero rows the exception skips the code after finally, so the in-memory
				// version and the Modified flags stay unchanged.
				if(updatedRows==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_TR_TRAFO");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Runs only after a successful update. setOptimistLock raises its Modified flag, which
			// resetModifiedFlags clears on the next line.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}
	/**
	 * delete
	 * @param _connection Connection
	 * @return boolean
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection)  throws SQLException, GcgcCorruptedRegisterException {

		int iIndex;
		PreparedStatement ps = null;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
	
			iIndex = 1;

			// Key and version come from the fields as last loaded or saved; a null id or version
			// is bound as 0, since both null setters and the field defaults leave 0.
			ps.setLong(iIndex,this.idTrafo);
			iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			int updatedRows = ps.executeUpdate();
			if(updatedRows==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_TR_TRAFO");
		} finally {
			if (ps != null)
				ps.close();
		}
		// After a delete every column counts as modified, so a following insert rebuilds the whole
		// row.
		this.setModifiedFlags();
		return true;
	}
	/**
	 * read
	 * @param _connection Connection
	 * @param _idTrafo long
	 * @return CenopeTenSegTrTrafo
	 * @throws SQLException
	 */
	public static CenopeTenSegTrTrafo read(Connection _connection,long _idTrafo)  throws SQLException {

		int iIndex;
		// Returns null when no row has the key; otherwise the fields come from loadResultSet with
		// all Modified flags cleared.
		CenopeTenSegTrTrafo refCenopeTenSegTrTrafo = new CenopeTenSegTrTrafo();
		PreparedStatement ps = null;
		iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idTrafo);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if ( rs.next() )
			refCenopeTenSegTrTrafo.loadResultSet(rs);
		else
			refCenopeTenSegTrTrafo = null;
		// Under JDBC, closing the statement also closes the result set it produced.
		ps.close();
		return refCenopeTenSegTrTrafo;
	}
	/**
	 * loadResultSet
	 * @param _rs ResultSet
	 * @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs)  throws SQLException {

		// Each wasNull call refers to the column read just before it, so every get and its wasNull
		// must stay adjacent.
		this.idTrafo = _rs.getLong("ID_TRAFO");
		this.idTrafoNull = _rs.wasNull();
		this.b3 = _rs.getString("B3");
		this.b3Null = _rs.wasNull();
		this.estado = _rs.getString("ESTADO");
		this.estadoNull = _rs.wasNull();
		this.potAct = _rs.getDouble("POT_ACT");
		this.potActNull = _rs.wasNull();
		this.potReact = _rs.getDouble("POT_REACT");
		this.potReactNull = _rs.wasNull();
		this.toma = _rs.getLong("TOMA");
		this.tomaNull = _rs.wasNull();
		// SIGNO is read with getBoolean, which turns the 1 or 0 written by this class into true or
		// false.
		this.signo = _rs.getBoolean("SIGNO");
		this.signoNull = _rs.wasNull();
		this.idNudo = _rs.getLong("ID_NUDO");
		this.idNudoNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// FEC_HOR_ACT is fetched a second time for the copy, so the wasNull below reports on that
		// second fetch. A new Date is built from its milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		// A freshly loaded object has nothing pending, so a following update sends no statement
		// until a setter is called.
		this.resetModifiedFlags();
	}
	/**
	 * search
	 * @param _connection Connection
	 * @param _where String
	 * @param _sort String
	 * @return Vector
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are inserted into the SQL text as given and must be valid SQL fragments
		// for this table; a null or blank value omits that clause. For example, "ID_NUDO=7" and
		// "TOMA" give "SELECT * FROM CENOPE_TEN_SEG_TR_TRAFO WHERE ID_NUDO=7  ORDER BY TOMA ".
		String query = "SELECT * FROM CENOPE_TEN_SEG_TR_TRAFO ";
		if(_where!= null && _where.trim().length()>0) query += "WHERE " + _where + " ";
		if(_sort!= null && _sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// All matching rows are loaded into the Vector before the result set and statement are
		// closed.
		Vector myCenopeTenSegTrTrafoes = new Vector();
		while (ls_rs.next()) {
			CenopeTenSegTrTrafo myCenopeTenSegTrTrafo = new CenopeTenSegTrTrafo();
			myCenopeTenSegTrTrafo.loadResultSet(ls_rs);
			myCenopeTenSegTrTrafoes.addElement( myCenopeTenSegTrTrafo );
		}

		ls_rs.close();
		myStatement.close();
		return (myCenopeTenSegTrTrafoes);
	}
	/**
	 * searchIterator
	 * @param _connection Connection
	 * @param _where String
	 * @param _sort String
	 * @return ISQLIterator
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the query exactly as search does, but leaves the statement and result set open.
		// The caller must call close on the returned iterator to release both.
		String query = "SELECT * FROM CENOPE_TEN_SEG_TR_TRAFO ";
		if(_where!= null && _where.trim().length()>0) query += "WHERE " + _where + " ";
		if(_sort!= null && _sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeTenSegTrTrafoes = new SQLIterator(ls_rs);
		return itCenopeTenSegTrTrafoes;
	}
	/**
	 * countByCriteria
	 * @param _connection Connection
	 * @param _where String
	 * @return long
	 * @throws SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where)throws SQLException {
		// COUNT(*) always returns one row even when nothing matches, so the unchecked next() lands
		// on a row and yields 0 for an empty match.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_TR_TRAFO ";
		if(_where!= null && _where.trim().length()>0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * sumByCriteria
	 * @param _connection Connection
	 * @param _where String
	 * @param _columnName String
	 * @return double
	 * @throws SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)throws SQLException {
		// The column name is pasted into the text. SUM over no rows or only NULLs yields SQL NULL,
		// which getDouble returns as 0, so an empty match and a real zero sum both give 0.0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_TR_TRAFO ";
		if(_where!= null && _where.trim().length()>0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * functionByCriteria
	 * @param _connection Connection
	 * @param _where String
	 * @param _columnName String
	 * @param _function String
	 * @return Object
	 * @throws SQLException
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)throws SQLException {
		// _function and _columnName are placed into the SQL text as given; the public wrappers
		// pass only MAX and MIN.
		String query = "SELECT " +_function+ "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_TR_TRAFO ";
		if(_where!= null && _where.trim().length()>0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date. Other
			// types pass through as the driver returns them, and the result is null when the value
			// is SQL NULL.
			if(obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if(obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * maxByCriteria
	 * @param _connection Connection
	 * @param _where String
	 * @param _columnName String
	 * @return Object
	 * @throws SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * minByCriteria
	 * @param _connection Connection
	 * @param _where String
	 * @param _columnName String
	 * @return Object
	 * @throws SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * newId
	 * @param _connection Connection
	 * @throws SQLException
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		
		try {
		    // Reads the next value of the CENOPE_SEQ_TEN_SEG_TR_TRAFO sequence with Oracle's
		    // SELECT ... FROM DUAL form. setIdTrafo marks the id modified, so the next insert
		    // includes it; if no row comes back, the id is left unchanged.
		    st = _connection.createStatement();
		    rs = st.executeQuery("SELECT " + "CENOPE_SEQ_TEN_SEG_TR_TRAFO.NEXTVAL"
														  + " FROM DUAL");
		    if(rs.next()) {
				this.setIdTrafo(rs.getLong(1));
		    }
		    rs.close();
		} finally {
		    if(st!=null)
				st.close();
		}
	}
	/**
	 * newId
	 * @throws SQLException
	 */
	public void newId() throws SQLException {
		// Borrows a connection from the Pool singleton for the single sequence read and returns it
		// in finally, even if the query throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}
	
	/**
	 *CenopeTenSegTrTrafo.SQLIterator
	 *
	 */
	protected static class SQLIterator implements ISQLIterator{
		/**
		 * ne is true while rs is positioned on a row that next has not yet returned.
		 */
		ResultSet rs;
		boolean ne;
		/**
		 * Creates the iterator and moves to the first row.
		 * @param _rs ResultSet
		 * @throws SQLException
		 */
		public SQLIterator(ResultSet _rs)  throws SQLException {
			rs = _rs;
			// The constructor advances to the first row so that hasNext can answer from ne without
			// touching the result set.
			ne = rs.next();
		}
		/**
		 * hasNext
		 * @return boolean
		 * @throws SQLException
		 */
		public boolean hasNext() throws SQLException{
			return ne;
		}
		/**
		 * next
		 * @return Object
		 * @throws SQLException
		 */
		public Object next() throws SQLException{
			if(hasNext()){
				CenopeTenSegTrTrafo myCenopeTenSegTrTrafo = new CenopeTenSegTrTrafo();
				myCenopeTenSegTrTrafo.loadResultSet(rs);
				// The current row is loaded before advancing; ne then records whether another row
				// follows.
				ne = rs.next();
				return myCenopeTenSegTrTrafo;
			}
			// Once the rows are exhausted, next throws NoSuchElementException rather than
			// returning null.
			throw new NoSuchElementException();
		}
		/**
		 * Closes the result set and its statement.
		 * @throws SQLException
		 */
		public void close() throws SQLException{
			// The statement is obtained from rs before rs is closed, and closing both releases
			// what searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
