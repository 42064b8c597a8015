/*
 * Maps one row of table CENOPE_PAFU_CC_COSTE_DATOS to an object and runs its SQL through JDBC.
 * Each column is held as a value plus a null flag and a modified flag: setters raise both flags,
 * loadResultSet fills the fields from a row and clears the modified flags, and insert and update
 * send only modified columns, then clear the flags. OPTIMIST_LOCK is an optimistic concurrency
 * counter: inserts write 1, update and delete match the row by id and current lock, update
 * advances the lock, and zero matched rows raise GcgcCorruptedRegisterException. Static helpers
 * search, count, sum, min and max over the table using caller-supplied WHERE text, and newId takes
 * the next key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one row, and it is not tied to a connection: every database method takes
 * a Connection from the caller, apart from newId(), which borrows one from the pool.
 */
public class CenopePafuCcCosteDatos
{
	/**
	 * Column order here must match the binding order in insertAll: thirteen placeholders, with
	 * OPTIMIST_LOCK last even though it is declared sixth among the fields.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CC_COSTE_DATOS(ID_PAFU_CC_COSTE_DATOS,ID_PAFU_CC_COSTES,ID_PAFU_CC_COSTE_ARRANQUES,COD_USUARIO_ACT,FEC_HOR_ACT,CONSUMO_AUX,CONSUMO_ENERGIA,CONSUMO_AGUA,COSTE_AGUA,COSTE_PRODQ,COSTE_EOH,CONSUMO_GASOIL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)"; //$NON-NLS-1$
	/**
	 * Deletes only when both the key and the lock the object last saw still match, so a row
	 * changed by someone else in the meantime is left alone.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CC_COSTE_DATOS WHERE ID_PAFU_CC_COSTE_DATOS=? AND OPTIMIST_LOCK=?"; //$NON-NLS-1$
	private final static String SQL_READ = "SELECT * FROM CENOPE_PAFU_CC_COSTE_DATOS WHERE ID_PAFU_CC_COSTE_DATOS=?"; //$NON-NLS-1$
	/**
	 * Each column uses three fields: the value, a Null flag (true until a value is set or loaded)
	 * and a Modified flag (false until a setter runs). A primitive value of 0 cannot tell "zero"
	 * from "no value", so insert and update look at the Null flag to decide between setLong and
	 * setNull.
	 */
	private long idPafuCcCosteDatos;
	private boolean idPafuCcCosteDatosNull = true;
	private boolean idPafuCcCosteDatosModified = false;
	private long idPafuCcCostes;
	private boolean idPafuCcCostesNull = true;
	private boolean idPafuCcCostesModified = false;
	private long idPafuCcCosteArranques;
	private boolean idPafuCcCosteArranquesNull = true;
	private boolean idPafuCcCosteArranquesModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long consumoAux;
	private boolean consumoAuxNull = true;
	private boolean consumoAuxModified = false;
	private long consumoEnergia;
	private boolean consumoEnergiaNull = true;
	private boolean consumoEnergiaModified = false;
	private long consumoAgua;
	private boolean consumoAguaNull = true;
	private boolean consumoAguaModified = false;
	private long costeAgua;
	private boolean costeAguaNull = true;
	private boolean costeAguaModified = false;
	private long costeProdq;
	private boolean costeProdqNull = true;
	private boolean costeProdqModified = false;
	private long costeEoh;
	private boolean costeEohNull = true;
	private boolean costeEohModified = false;
	private long consumoGasoil;
	private boolean consumoGasoilNull = true;
	private boolean consumoGasoilModified = false;
	/**
	 * Returns 0 when the column is null or was never set; check isNullIdPafuCcCosteDatos to tell
	 * the two apart.
	 */
	public long getIdPafuCcCosteDatos() 
	{
		return this.idPafuCcCosteDatos;
	}
	
	/**
	 * Besides storing the key, this marks the column modified, so a later update puts
	 * ID_PAFU_CC_COSTE_DATOS in its SET list.
	 */
	public void setIdPafuCcCosteDatos(long _idPafuCcCosteDatos)
	{
		this.idPafuCcCosteDatos = _idPafuCcCosteDatos;
		this.idPafuCcCosteDatosModified = true;
		this.idPafuCcCosteDatosNull = false;
	}
	/**
	 * Zeroes the value and marks it both null and modified, so the next insert or update binds SQL
	 * NULL for this column rather than 0.
	 */
	public void setNullIdPafuCcCosteDatos()
	{
		this.idPafuCcCosteDatos = 0;
		this.idPafuCcCosteDatosModified = true;
		this.idPafuCcCosteDatosNull = true;
	}
	/**
	 * Delegates to sumByCriteria; _where is appended verbatim after WHERE, so it must be valid SQL
	 * for this table. An empty match gives 0.0 because JDBC getDouble reads SQL NULL as 0.
	 */
	public static double sumIdPafuCcCosteDatos(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_COSTE_DATOS"); //$NON-NLS-1$
	}
	/**
	 * Reflects the last setter or the last loaded row: it is true on a new object and after
	 * setNull, and false after any set call.
	 */
	public boolean isNullIdPafuCcCosteDatos()
	{
		return this.idPafuCcCosteDatosNull;
	}
	public long getIdPafuCcCostes() 
	{
		return this.idPafuCcCostes;
	}
	
	public void setIdPafuCcCostes(long _idPafuCcCostes)
	{
		this.idPafuCcCostes = _idPafuCcCostes;
		this.idPafuCcCostesModified = true;
		this.idPafuCcCostesNull = false;
	}
	public void setNullIdPafuCcCostes()
	{
		this.idPafuCcCostes = 0;
		this.idPafuCcCostesModified = true;
		this.idPafuCcCostesNull = true;
	}
	public static double sumIdPafuCcCostes(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_COSTES"); //$NON-NLS-1$
	}
	public boolean isNullIdPafuCcCostes()
	{
		return this.idPafuCcCostesNull;
	}
	public long getIdPafuCcCosteArranques() 
	{
		return this.idPafuCcCosteArranques;
	}
	
	public void setIdPafuCcCosteArranques(long _idPafuCcCosteArranques)
	{
		this.idPafuCcCosteArranques = _idPafuCcCosteArranques;
		this.idPafuCcCosteArranquesModified = true;
		this.idPafuCcCosteArranquesNull = false;
	}
	public void setNullIdPafuCcCosteArranques()
	{
		this.idPafuCcCosteArranques = 0;
		this.idPafuCcCosteArranquesModified = true;
		this.idPafuCcCosteArranquesNull = true;
	}
	public static double sumIdPafuCcCosteArranques(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_COSTE_ARRANQUES"); //$NON-NLS-1$
	}
	public boolean isNullIdPafuCcCosteArranques()
	{
		return this.idPafuCcCosteArranquesNull;
	}
	/**
	 * Hides null values from callers: a Java null and the literal text "null" both come back as an
	 * empty string, while isNullCodUsuarioAct still reports what is stored.
	 */
	public String getCodUsuarioAct() 
	{
		if (this.codUsuarioAct == null) return ""; //$NON-NLS-1$
		if (this.codUsuarioAct.equals("null")) return ""; //$NON-NLS-1$ //$NON-NLS-2$
		return this.codUsuarioAct;
	}
	
	/**
	 * Unlike the long setters, passing null here is allowed and marks the column null, so
	 * setCodUsuarioAct(null) behaves like setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}
	/**
	 * Returns the stored reference itself, so a caller changing the returned Date changes this
	 * object without touching any flag.
	 */
	public Date getFecHorAct() 
	{
		return this.fecHorAct;
	}
	
	/**
	 * The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored; use
	 * setFecHorActExtended to keep the Date exactly as given. A null result from the helper marks
	 * the column null.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	
	/**
	 * Stores the Date unchanged. copy uses this variant so that a duplicated object keeps the same
	 * value rather than putting it through the helper a second time.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}	
	
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}
	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}
	/**
	 * The lock value the object last wrote or loaded; update and delete send it in their WHERE
	 * clause, so it must not be changed by hand between a read and a write.
	 */
	public long getOptimistLock() 
	{
		return this.optimistLock;
	}
	
	/**
	 * The Modified flag set here does not affect which columns insert or update send: both always
	 * handle OPTIMIST_LOCK separately and choose its value themselves.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
	public void setNullOptimistLock()
	{
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK"); //$NON-NLS-1$
	}
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}
	/**
	 * The remaining numeric columns follow the same value, Null flag and Modified flag pattern as
	 * the keys above.
	 */
	public long getConsumoAux() 
	{
		return this.consumoAux;
	}
	
	public void setConsumoAux(long _consumoAux)
	{
		this.consumoAux = _consumoAux;
		this.consumoAuxModified = true;
		this.consumoAuxNull = false;
	}
	public void setNullConsumoAux()
	{
		this.consumoAux = 0;
		this.consumoAuxModified = true;
		this.consumoAuxNull = true;
	}
	public static double sumConsumoAux(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CONSUMO_AUX"); //$NON-NLS-1$
	}
	public boolean isNullConsumoAux()
	{
		return this.consumoAuxNull;
	}
	public long getConsumoEnergia() 
	{
		return this.consumoEnergia;
	}
	
	public void setConsumoEnergia(long _consumoEnergia)
	{
		this.consumoEnergia = _consumoEnergia;
		this.consumoEnergiaModified = true;
		this.consumoEnergiaNull = false;
	}
	public void setNullConsumoEnergia()
	{
		this.consumoEnergia = 0;
		this.consumoEnergiaModified = true;
		this.consumoEnergiaNull = true;
	}
	public static double sumConsumoEnergia(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CONSUMO_ENERGIA"); //$NON-NLS-1$
	}
	public boolean isNullConsumoEnergia()
	{
		return this.consumoEnergiaNull;
	}
	public long getConsumoAgua() 
	{
		return this.consumoAgua;
	}
	
	public void setConsumoAgua(long _consumoAgua)
	{
		this.consumoAgua = _consumoAgua;
		this.consumoAguaModified = true;
		this.consumoAguaNull = false;
	}
	public void setNullConsumoAgua()
	{
		this.consumoAgua = 0;
		this.consumoAguaModified = true;
		this.consumoAguaNull = true;
	}
	public static double sumConsumoAgua(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CONSUMO_AGUA"); //$NON-NLS-1$
	}
	public boolean isNullConsumoAgua()
	{
		return this.consumoAguaNull;
	}
	public long getCosteAgua() 
	{
		return this.costeAgua;
	}
	
	public void setCosteAgua(long _costeAgua)
	{
		this.costeAgua = _costeAgua;
		this.costeAguaModified = true;
		this.costeAguaNull = false;
	}
	public void setNullCosteAgua()
	{
		this.costeAgua = 0;
		this.costeAguaModified = true;
		this.costeAguaNull = true;
	}
	public static double sumCosteAgua(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COSTE_AGUA"); //$NON-NLS-1$
	}
	public boolean isNullCosteAgua()
	{
		return this.costeAguaNull;
	}
	public long getCosteProdq() 
	{
		return this.costeProdq;
	}
	
	public void setCosteProdq(long _costeProdq)
	{
		this.costeProdq = _costeProdq;
		this.costeProdqModified = true;
		this.costeProdqNull = false;
	}
	public void setNullCosteProdq()
	{
		this.costeProdq = 0;
		this.costeProdqModified = true;
		this.costeProdqNull = true;
	}
	public static double sumCosteProdq(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COSTE_PRODQ"); //$NON-NLS-1$
	}
	public boolean isNullCosteProdq()
	{
		return this.costeProdqNull;
	}
	public long getCosteEoh() 
	{
		return this.costeEoh;
	}
	
	public void setCosteEoh(long _costeEoh)
	{
		this.costeEoh = _costeEoh;
		this.costeEohModified = true;
		this.costeEohNull = false;
	}
	public void setNullCosteEoh()
	{
		this.costeEoh = 0;
		this.costeEohModified = true;
		this.costeEohNull = true;
	}
	public static double sumCosteEoh(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COSTE_EOH"); //$NON-NLS-1$
	}
	public boolean isNullCosteEoh()
	{
		return this.costeEohNull;
	}
	public long getConsumoGasoil() 
	{
		return this.consumoGasoil;
	}
	
	public void setConsumoGasoil(long _consumoGasoil)
	{
		this.consumoGasoil = _consumoGasoil;
		this.consumoGasoilModified = true;
		this.consumoGasoilNull = false;
	}
	public void setNullConsumoGasoil()
	{
		this.consumoGasoil = 0;
		this.consumoGasoilModified = true;
		this.consumoGasoilNull = true;
	}
	public static double sumConsumoGasoil(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CONSUMO_GASOIL"); //$NON-NLS-1$
	}
	public boolean isNullConsumoGasoil()
	{
		return this.consumoGasoilNull;
	}
	
	/**
	 * Builds a new object field by field through the public setters, so every column of the copy,
	 * null or not, ends up marked modified: calling insert on the copy writes all thirteen
	 * columns. COD_USUARIO_ACT goes through its getter, so a stored literal "null" arrives in the
	 * copy as an empty string.
	 */
	public CenopePafuCcCosteDatos copy()
	{
		CenopePafuCcCosteDatos newObj = new CenopePafuCcCosteDatos();
		if(this.idPafuCcCosteDatosNull) newObj.setNullIdPafuCcCosteDatos();
		else newObj.setIdPafuCcCosteDatos(getIdPafuCcCosteDatos());
		if(this.idPafuCcCostesNull) newObj.setNullIdPafuCcCostes();
		else newObj.setIdPafuCcCostes(getIdPafuCcCostes());
		if(this.idPafuCcCosteArranquesNull) newObj.setNullIdPafuCcCosteArranques();
		else newObj.setIdPafuCcCosteArranques(getIdPafuCcCosteArranques());
		if(this.codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if(this.fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if(this.optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if(this.consumoAuxNull) newObj.setNullConsumoAux();
		else newObj.setConsumoAux(getConsumoAux());
		if(this.consumoEnergiaNull) newObj.setNullConsumoEnergia();
		else newObj.setConsumoEnergia(getConsumoEnergia());
		if(this.consumoAguaNull) newObj.setNullConsumoAgua();
		else newObj.setConsumoAgua(getConsumoAgua());
		if(this.costeAguaNull) newObj.setNullCosteAgua();
		else newObj.setCosteAgua(getCosteAgua());
		if(this.costeProdqNull) newObj.setNullCosteProdq();
		else newObj.setCosteProdq(getCosteProdq());
		if(this.costeEohNull) newObj.setNullCosteEoh();
		else newObj.setCosteEoh(getCosteEoh());
		if(this.consumoGasoilNull) newObj.setNullConsumoGasoil();
		else newObj.setConsumoGasoil(getConsumoGasoil());
		return newObj;
	}
	/**
	 * Called after a successful insert, insertAll, update or load, so that the next update sends
	 * only columns changed after that point.
	 */
	protected void resetModifiedFlags()
	{
		this.idPafuCcCosteDatosModified = false;
		this.idPafuCcCostesModified = false;
		this.idPafuCcCosteArranquesModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.consumoAuxModified = false;
		this.consumoEnergiaModified = false;
		this.consumoAguaModified = false;
		this.costeAguaModified = false;
		this.costeProdqModified = false;
		this.costeEohModified = false;
		this.consumoGasoilModified = false;
	}
	
	/**
	 * Used after delete so that the object, if inserted again, writes every column rather than
	 * only those changed since it was loaded.
	 */
	protected void setModifiedFlags()
	{
		this.idPafuCcCosteDatosModified = true;
		this.idPafuCcCostesModified = true;
		this.idPafuCcCosteArranquesModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.consumoAuxModified = true;
		this.consumoEnergiaModified = true;
		this.consumoAguaModified = true;
		this.costeAguaModified = true;
		this.costeProdqModified = true;
		this.costeEohModified = true;
		this.consumoGasoilModified = true;
	}

	/**
	 * Writes a new row with only the modified columns plus OPTIMIST_LOCK. Columns that are not
	 * listed get whatever default the table defines. Example: with only ID_PAFU_CC_COSTE_DATOS and
	 * CONSUMO_AGUA modified the text becomes INSERT INTO CENOPE_PAFU_CC_COSTE_DATOS(
	 * "ID_PAFU_CC_COSTE_DATOS","CONSUMO_AGUA","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException
    {
		// The two buffers are filled in step: each modified column adds one quoted name and one
		// placeholder, and the binding loop below has to go through the columns in the same order
		// for the parameter indexes to line up.
		StringBuffer strColumns = new StringBuffer(225);
		StringBuffer strValues = new StringBuffer(39);
		// Starts as a space so the first item is not preceded by a comma; after any item it
		// becomes ','.
		char cFirstTime = ' ';
		
		if(this.idPafuCcCosteDatosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAFU_CC_COSTE_DATOS"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.idPafuCcCostesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAFU_CC_COSTES"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.idPafuCcCosteArranquesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAFU_CC_COSTE_ARRANQUES"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.consumoAuxModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CONSUMO_AUX"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.consumoEnergiaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CONSUMO_ENERGIA"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.consumoAguaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CONSUMO_AGUA"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.costeAguaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COSTE_AGUA"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.costeProdqModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COSTE_PRODQ"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.costeEohModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COSTE_EOH"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.consumoGasoilModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CONSUMO_GASOIL"); //$NON-NLS-1$
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended outside the flag checks and optimistLockModified is never
		// consulted, so the column appears exactly once whether or not setOptimistLock was called.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK"); //$NON-NLS-1$
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_CC_COSTE_DATOS("); //$NON-NLS-1$
		strSentence.append(strColumns);
		strSentence.append(") VALUES ("); //$NON-NLS-1$
		strSentence.append(strValues);
		strSentence.append(")"); //$NON-NLS-1$
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding repeats the same flag tests in the same order as the text built above;
			// iIndex moves on only for columns that were included.
			if(this.idPafuCcCosteDatosModified)
			{
				if(this.idPafuCcCosteDatosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.idPafuCcCosteDatos);
				iIndex++;
			}
			if(this.idPafuCcCostesModified)
			{
				if(this.idPafuCcCostesNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.idPafuCcCostes);
				iIndex++;
			}
			if(this.idPafuCcCosteArranquesModified)
			{
				if(this.idPafuCcCosteArranquesNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.idPafuCcCosteArranques);
				iIndex++;
			}
			if(this.codUsuarioActModified)
			{
				if(this.codUsuarioActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if(this.fecHorActModified)
			{
				// The column is bound as a Timestamp, so any time part held in the Date is sent;
				// only the null case is declared as DATE.
				if(this.fecHorActNull) ps.setNull(iIndex, java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if(this.consumoAuxModified)
			{
				if(this.consumoAuxNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.consumoAux);
				iIndex++;
			}
			if(this.consumoEnergiaModified)
			{
				if(this.consumoEnergiaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.consumoEnergia);
				iIndex++;
			}
			if(this.consumoAguaModified)
			{
				if(this.consumoAguaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.consumoAgua);
				iIndex++;
			}
			if(this.costeAguaModified)
			{
				if(this.costeAguaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.costeAgua);
				iIndex++;
			}
			if(this.costeProdqModified)
			{
				if(this.costeProdqNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.costeProdq);
				iIndex++;
			}
			if(this.costeEohModified)
			{
				if(this.costeEohNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.costeEoh);
				iIndex++;
			}
			if(this.consumoGasoilModified)
			{
				if(this.consumoGasoilNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.consumoGasoil);
				iIndex++;
			}
			// The last placeholder is OPTIMIST_LOCK, and every new row starts at 1; the object
			// records the same value so that a later update or delete matches the row.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}
		// Reached only if executeUpdate did not throw; on failure the flags stay set so the same
		// changes can be sent again.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column whatever its Modified flag, using the fixed SQL_INSERT_ALL text; null
	 * columns are bound as SQL NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(this.idPafuCcCosteDatosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.idPafuCcCosteDatos);
			iIndex++;
			if(this.idPafuCcCostesNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.idPafuCcCostes);
			iIndex++;
			if(this.idPafuCcCosteArranquesNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.idPafuCcCosteArranques);
			iIndex++;
			if(this.codUsuarioActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if(this.fecHorActNull) ps.setNull(iIndex, java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if(this.consumoAuxNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.consumoAux);
			iIndex++;
			if(this.consumoEnergiaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.consumoEnergia);
			iIndex++;
			if(this.consumoAguaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.consumoAgua);
			iIndex++;
			if(this.costeAguaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.costeAgua);
			iIndex++;
			if(this.costeProdqNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.costeProdq);
			iIndex++;
			if(this.costeEohNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.costeEoh);
			iIndex++;
			if(this.consumoGasoilNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.consumoGasoil);
			iIndex++;
			// The thirteenth placeholder is OPTIMIST_LOCK, which comes last in SQL_INSERT_ALL.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Sends only modified columns, always adds OPTIMIST_LOCK to the SET list, and matches the row
	 * by key and the lock currently held. If no data column was modified, nothing is executed and
	 * the method still returns true with the flags unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(251);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Used only inside the hasColumnToUpdate branch, where it is recomputed from the current
		// lock before binding.
		long lNextOptimistLock = 1L;

		if(this.idPafuCcCosteDatosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_COSTE_DATOS"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idPafuCcCostesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_COSTES"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idPafuCcCosteArranquesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_COSTE_ARRANQUES"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.consumoAuxModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CONSUMO_AUX"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.consumoEnergiaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CONSUMO_ENERGIA"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.consumoAguaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CONSUMO_AGUA"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.costeAguaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COSTE_AGUA"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.costeProdqModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COSTE_PRODQ"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.costeEohModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COSTE_EOH"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.consumoGasoilModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CONSUMO_GASOIL"); //$NON-NLS-1$
			strSet.append("=?"); //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// Added without setting hasColumnToUpdate, so changing only the lock does not by itself
		// cause an UPDATE.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK"); //$NON-NLS-1$
		strSet.append("=?"); //$NON-NLS-1$
		if(hasColumnToUpdate)
		{
			// Example of the finished text when only CONSUMO_AUX is modified: UPDATE
			// CENOPE_PAFU_CC_COSTE_DATOS SET  CONSUMO_AUX=?,OPTIMIST_LOCK=? WHERE
			// ID_PAFU_CC_COSTE_DATOS=? AND OPTIMIST_LOCK=?, which has four parameters.
			StringBuffer strSentence = new StringBuffer(89 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_CC_COSTE_DATOS SET "); //$NON-NLS-1$
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAFU_CC_COSTE_DATOS=? AND OPTIMIST_LOCK=?"); //$NON-NLS-1$
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(this.idPafuCcCosteDatosModified)
				{
					if(this.idPafuCcCosteDatosNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.idPafuCcCosteDatos);
					iIndex++;
				}
				if(this.idPafuCcCostesModified)
				{
					if(this.idPafuCcCostesNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.idPafuCcCostes);
					iIndex++;
				}
				if(this.idPafuCcCosteArranquesModified)
				{
					if(this.idPafuCcCosteArranquesNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.idPafuCcCosteArranques);
					iIndex++;
				}
				if(this.codUsuarioActModified)
				{
					if(this.codUsuarioActNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if(this.fecHorActModified)
				{
					if(this.fecHorActNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if(this.consumoAuxModified)
				{
					if(this.consumoAuxNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.consumoAux);
					iIndex++;
				}
				if(this.consumoEnergiaModified)
				{
					if(this.consumoEnergiaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.consumoEnergia);
					iIndex++;
				}
				if(this.consumoAguaModified)
				{
					if(this.consumoAguaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.consumoAgua);
					iIndex++;
				}
				if(this.costeAguaModified)
				{
					if(this.costeAguaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.costeAgua);
					iIndex++;
				}
				if(this.costeProdqModified)
				{
					if(this.costeProdqNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.costeProdq);
					iIndex++;
				}
				if(this.costeEohModified)
				{
					if(this.costeEohNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.costeEoh);
					iIndex++;
				}
				if(this.consumoGasoilModified)
				{
					if(this.consumoGasoilNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, this.consumoGasoil);
					iIndex++;
				}
				// The lock cycles from 1 to 99 and then wraps back: a lock of 5 becomes 6, 98
				// becomes 99, and 99 becomes 1.
				if(this.optimistLock < 99L) lNextOptimistLock = this.optimistLock + 1L;
				else lNextOptimistLock = 1L;
				// After the SET values come three more parameters: the new lock, then the key and
				// the old lock for the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idPafuCcCosteDatos);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means either that no row has this key or that its lock no longer
				// matches; the exception leaves this object's lock and flags untouched.
				if(psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_COSTE_DATOS");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			// The new lock is stored only after the row was written, so this object stays in step
			// with the database for its next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row matching both key and lock; the row must have been loaded or written by this
	 * object so that the lock is current.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idPafuCcCosteDatos);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			// Zero rows deleted is reported the same way as in update: the row is missing or its
			// lock has moved on.
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_COSTE_DATOS");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns null when no row has the given key; otherwise it returns a fresh object loaded from
	 * that row with no columns marked modified. Only the first matching row is used.
	 */
	public static CenopePafuCcCosteDatos read(Connection _connection, long _idPafuCcCosteDatos) throws SQLException
	{
		CenopePafuCcCosteDatos refCenopePafuCcCosteDatos = new CenopePafuCcCosteDatos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuCcCosteDatos);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopePafuCcCosteDatos.loadResultSet(rs);
		}
		else refCenopePafuCcCosteDatos = null;
		// The statement is closed only on this normal path; an exception thrown while querying or
		// loading leaves it to the driver.
		ps.close();
		return refCenopePafuCcCosteDatos;
    }

	/**
	 * Reads the current row of the ResultSet into this object by column name; the caller must
	 * already have moved the cursor to a row.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each wasNull call must directly follow the getter for its own column, because it reports
		// on the last value read.
		this.idPafuCcCosteDatos = _rs.getLong("ID_PAFU_CC_COSTE_DATOS");
		this.idPafuCcCosteDatosNull = _rs.wasNull();
		this.idPafuCcCostes = _rs.getLong("ID_PAFU_CC_COSTES");
		this.idPafuCcCostesNull = _rs.wasNull();
		this.idPafuCcCosteArranques = _rs.getLong("ID_PAFU_CC_COSTE_ARRANQUES");
		this.idPafuCcCosteArranquesNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// FEC_HOR_ACT is read with getDate, twice when not null; wasNull below then refers to the
		// second read, or to the first when the column is null.
		if(_rs.getDate("FEC_HOR_ACT")!=null)
		{
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.consumoAux = _rs.getLong("CONSUMO_AUX");
		this.consumoAuxNull = _rs.wasNull();
		this.consumoEnergia = _rs.getLong("CONSUMO_ENERGIA");
		this.consumoEnergiaNull = _rs.wasNull();
		this.consumoAgua = _rs.getLong("CONSUMO_AGUA");
		this.consumoAguaNull = _rs.wasNull();
		this.costeAgua = _rs.getLong("COSTE_AGUA");
		this.costeAguaNull = _rs.wasNull();
		this.costeProdq = _rs.getLong("COSTE_PRODQ");
		this.costeProdqNull = _rs.wasNull();
		this.costeEoh = _rs.getLong("COSTE_EOH");
		this.costeEohNull = _rs.wasNull();
		this.consumoGasoil = _rs.getLong("CONSUMO_GASOIL");
		this.consumoGasoilNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so an update straight after loading
		// executes nothing.
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into memory and returns them as a Vector, which is empty when
	 * nothing matches. _where and _sort are pasted into the SQL after WHERE and ORDER BY when they
	 * are non-blank; a null or all-space value omits that clause.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_CC_COSTE_DATOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " "; //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenopePafuCcCosteDatos myCenopePafuCcCosteDatos = null;
		Vector myCenopePafuCcCosteDatoses = new Vector();
		while(ls_rs.next())
		{
			myCenopePafuCcCosteDatos = new CenopePafuCcCosteDatos();
			myCenopePafuCcCosteDatos.loadResultSet(ls_rs);
			myCenopePafuCcCosteDatoses.addElement(myCenopePafuCcCosteDatos);
		}
		// The ResultSet and Statement are closed here, so the returned objects do not depend on
		// the connection any more.
		ls_rs.close();
		myStatement.close();
		return myCenopePafuCcCosteDatoses;
    }

	/**
	 * Same query as search, but rows are loaded one at a time. The Statement stays open until the
	 * caller closes the returned iterator, which does this through the ResultSet's statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_CC_COSTE_DATOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " "; //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuCcCosteDatoses = new SQLIterator(ls_rs);
		return itCenopePafuCcCosteDatoses;
    }
    
	/**
	 * Keeps a read-ahead cursor: ne holds whether the ResultSet is currently on an unread row.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs = _rs;
			// Moving to the first row here means hasNext can answer without touching the database,
			// and an empty result shows up as hasNext() false straight away.
			this.ne = this.rs.next();//first element.
		}
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		/**
		 * Loads the row under the cursor and then advances, so ne always describes the row the
		 * next call will return; asking past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePafuCcCosteDatos myCenopePafuCcCosteDatos = new CenopePafuCcCosteDatos();
				myCenopePafuCcCosteDatos.loadResultSet(rs);
				this.ne = rs.next();
				return myCenopePafuCcCosteDatos;
			}
			else throw new NoSuchElementException();
		}
		/**
		 * Closes the ResultSet and then the Statement that created it; searchIterator keeps no
		 * other reference to that Statement.
		 */
		public void close() throws SQLException
		{
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

	/**
	 * COUNT(*) always yields one row, so the single next() call is enough; with no matches the
	 * result is 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_COSTE_DATOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT"); //$NON-NLS-1$
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
    }
	
	/**
	 * Sums the named column over the rows that match _where. The single next() call relies on an
	 * aggregate without GROUP BY always returning one row; SUM over no rows is SQL NULL, which
	 * getDouble reads as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)  throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CC_COSTE_DATOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY"); //$NON-NLS-1$
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate named by _function over _columnName. Both are pasted into the SQL text, so
	 * they must be valid identifiers. A BigDecimal result comes back as Double and a Timestamp as
	 * java.sql.Date; other types are returned as the driver gives them. The result is null when
	 * there is no row or the aggregate is SQL NULL, for example MAX over no matching rows.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)  throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CC_COSTE_DATOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION"); //$NON-NLS-1$
			if(obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns whatever functionByCriteria yields for MAX: a Double for numeric columns and a Date
	 * for timestamp values.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)  throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)  throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Takes the next value of sequence CENOPE_SEQ_PAFU_CC_COSTE_DATOS and stores it through the
	 * setter, so the key is marked modified and not null, ready for insert. If the query returns
	 * no row, the key is left as it was.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CC_COSTE_DATOS.NEXTVAL FROM DUAL");
			if(rs.next())
			{
				setIdPafuCcCosteDatos(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null) st.close();
		}
	}
	/**
	 * Same as newId(Connection), but borrows a connection from isf.db.Pool and always hands it
	 * back in finally, even when the query fails.
	 */
	public void newId() throws java.sql.SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}   
}
