package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtAuxiliarRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyOtsExtRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyOtsRequest;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;

/** VO para almacenar el contenido de un registro sobre la tabla CenopePtccOt.<p>
  * Contiene un valor inicial para cada atributo excepto en los campos opcionales, los cuales estan inicializados
  * como nulos. Cualquier campo de los objetos PERSISTENCE que puede ser usado con un valor nulo debe
  * tener dos atributos aparte del valor:<p>
  * <ul>
  * <li>El atributo modificado (se pondra a TRUE cuando se modifique el campo).
  * Este viene precedido por el nombre del campo y el sufijo "Modified". De forma general se usara en las operaciones de
  * insercion y en la de actualizacion.
  * <li>El atributo nulo (se pondra a TRUE cuando se inicialice el campo como nulo). Viene precedido por el
  * nombre del campo y el sufijo "Null". Las marcas de nulo no son usadas en ninguna operacion SQL, pero se
  * utilizan internamente en las operaciones.
  * </ul>
*/
public class CenOpePtccOtData {
	//--Atributos
	/**
	* PK Campo que identifica la ptcc asociada a la ot
	* NNULL Campo DEFAULT 0
	* Long (22,0)
	*/
	private long idPtccOt;
	/**
	 * Each nullable column keeps a Null and a Modified flag. Every setter marks Modified true and
	 * Null false, while setNull* marks both true. No method here clears a flag once it is set.
	 */
	private boolean idPtccOtNull = false;
	private boolean idPtccOtModified = false;

	/**
	* PK Campo FK con el identificador de la ptcc
	* NNULL Campo DEFAULT 0
	* Long (22,0)
	*/
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = false;
	private boolean idPermTrabajoModified = false;

	/**
	* UK Campo FK con el identificador de la ot internas gestionadas en cenope
	* NULL
	* Long (22,0)
	*/
	private long idOt;
	private boolean idOtNull = false;
	private boolean idOtModified = false;

	/**
	* PK Numero del ot operativa externa (ot de neva)
	* NNULL Campo DEFAULT 0
	* Long (22,0)
	*/
	private long numOt;
	private boolean numOtNull = false;
	private boolean numOtModified = false;

	/**
	* FK Codigo de usuario
	* NULL
	* String (10)
	*/
	private String codUsuAct;
	private boolean codUsuActNull = false;
	private boolean codUsuActModified = false;

	/**
	* FK Fecha y hora de la modificacion del registro por el usuario
	* NULL
	* timestamp (11) DEFAULT SYSDATE
	*/
	private Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;

	/**
	* Acceso optimista a los datos
	* NULL
	* Long (22,0) DEFAULT 0
	*/
	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;
	
	/**
	* Indicador de OT principal para la ptcc
	* 
	*/
	private boolean otPrincipal = false;
	
	/**
	* Indicador de OT externa (idOt a -1)
	* 
	*/
	
	private boolean otExterna = false;
	private String numOtExt;
	/*Metodos de Inicializacion*/
	public CenOpePtccOtData() 
	{
	}
	
	/**
	 * Loads one row by id through header.getConn().
	 */
	public CenOpePtccOtData(CenOpeRqHeaderData header, long lIdPtccOt) throws SQLException
	{
		CenopePtccOt otDb = new CenopePtccOt();
		otDb = CenopePtccOt.read(header.getConn(), lIdPtccOt);
		// If the read row has no positive idPtccOt, nothing is copied. Every field then keeps its
		// default and no Modified flag is set, so callers should check getIdPtccOt() > 0 before
		// using the object.
		if (otDb.getIdPtccOt() > 0)
		{
			this.setIdPtccOt(otDb.getIdPtccOt());
			this.setIdPermTrabajo(otDb.getIdPermTrabajo());
			this.setIdOt(otDb.getIdOt());
			this.setNumOt(otDb.getNumOt());
			this.setOtPrincipal(otDb.getOtPrincipal());
			this.setOtExterna(otDb.getOtExterna());
			this.setCodUsuAct(otDb.getCodUsuAct());
			// The date is rebuilt from its millisecond value, so this object never shares the read
			// row's date instance. It is assigned directly rather than through setFecHorAct, so
			// fecHorActModified stays false here, and a null date stays null.
			if (otDb.getFecHorAct() != null)
				this.fecHorAct = new Date(otDb.getFecHorAct().getTime());
			else
				this.fecHorAct = null;
			this.setOptimistLock(otDb.getOptimistLock());
		}
	}
	
	/* 
	 * El codigo de usuario es el user.getId()
	 * En la fecha se usa un helper para obtener la fecha del sistema
	 * 
	 */
	public CenOpePtccOtData(ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg _otReg, CenOpeRqHeaderData header) throws InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		Date dFecActual = null;
		
		this.setIdOt(_otReg.getIdOt());
		this.setNumOt(_otReg.getNumOt());
		// The user code is the numeric user id written in decimal, so id 1234 becomes "1234".
		this.setCodUsuAct(Long.toString(header.getUser().getId()));
		// The audit date comes from CenOpeComunHelper.getSystemDate(header), converted to
		// java.sql.Date through its millisecond value.
		dFecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		this.setFecHorAct(dFecActual);
		/*
		* indicador OT principal
		*/
		if(_otReg.existsPrincipal() && new Long(_otReg.getPrincipal()) != null)
		{
			if(_otReg.getPrincipal() == 1)
			{
				this.setOtPrincipal(true);
			}
			else
			{
				this.setOtPrincipal(false);
			}
		}
		// Si viene en blanco se pone a false
		else
		{
			this.setOtPrincipal(false);
		}
		
		// The external flag follows idOt alone: -1 means an external OT, and any other id,
		// including 0, means an internal one.
		if(_otReg.getIdOt() == -1)
		{
			this.setOtExterna(true);
		}
		else
		{
			this.setOtExterna(false);
		}
		
	}
	
	/* 
	 * El codigo de usuario es el user.getId()
	 * En la fecha se usa un helper para obtener la fecha del sistema
	 * 
	 */
	public CenOpePtccOtData(ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg _otReg, CenOpeRqHeaderData header) throws InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		Date dFecActual = null;
		
		// This follows the same rules as the insert-request constructor: principal only when the
		// value is 1, and external only when idOt is -1.
		this.setIdOt(_otReg.getIdOt());
		this.setNumOt(_otReg.getNumOt());
		this.setCodUsuAct(Long.toString(header.getUser().getId()));
		dFecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		this.setFecHorAct(dFecActual);
		/*
		* indicador OT principal
		*/
		if(_otReg.existsPrincipal() && new Long(_otReg.getPrincipal()) != null)
		{
			if(_otReg.getPrincipal() == 1)
			{
				this.setOtPrincipal(true);
			}
			else
			{
				this.setOtPrincipal(false);
			}
		}
		// Si viene en blanco se pone a false
		else
		{
			this.setOtPrincipal(false);
		}
		
		if(_otReg.getIdOt() == -1)
		{
			this.setOtExterna(true);
		}
		else
		{
			this.setOtExterna(false);
		}
		
	}
	/*
	 * Metodo para modificar ptd desde soa para 
	 * las limpiezas del parte 
	 * 
	 */
	public CenOpePtccOtData(ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList.OtReg _otReg, CenOpeRqHeaderData header) throws InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		Date dFecActual = null;		
		// Only idOt, numOt, the user and the date are set here. otPrincipal and otExterna keep
		// their false defaults, and idPtccOt and idPermTrabajo stay 0 with no Modified flag.
		this.setIdOt(_otReg.getIdOt());		
		this.setNumOt(_otReg.getNumOt());
		this.setCodUsuAct(Long.toString(header.getUser().getId()));
		dFecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		this.setFecHorAct(dFecActual);		
	}

	/*
	 * Metodo para modificar ptd desde web 
	 * al modificar vigencia
	 * 
	 */
	public CenOpePtccOtData(ICenOpePtccModRequest.PtccModReg.OtList.OtReg _otReg, CenOpeRqHeaderData header) throws InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		Date dFecActual = null;		
		this.setIdOt(_otReg.getIdOt());	
		// With the shared external-OT switch on, numOt is stored as -1 and the request's OT number
		// is kept unparsed in numOtExt. With it off, the text is parsed by Long.valueOf, which
		// throws NumberFormatException for null or non-numeric input.
		if(CenOpeShared.getPtccActOtsExt())
		{
			this.setNumOt(-1);
			this.setNumOtExt(_otReg.getNumOt());	
		}
		else
		{
			this.setNumOt(Long.valueOf(_otReg.getNumOt()));	
		}
		this.setCodUsuAct(Long.toString(header.getUser().getId()));
		dFecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		this.setFecHorAct(dFecActual);		
	}
	
	/**
	 * Construye una OT externa (idOt a -1) a partir del request de modificacion de ots externas
	 */
	public CenOpePtccOtData(ICenOpePtccModifyOtsExtRequest.PtccModifyOtsExt.OtList.OtReg otReg,
			CenOpeRqHeaderData header) throws InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, BusinessRuleException {
		Date dFecActual = null;		

		this.setNumOt(otReg.getNumOt());
		// The external flag and the -1 idOt are set together, so this object matches the idOt ==
		// -1 rule used by the insert constructors. otPrincipal stays false.
		this.setOtExterna(true);
		this.setIdOt(-1);
		this.setCodUsuAct(Long.toString(header.getUser().getId()));
		dFecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		this.setFecHorAct(dFecActual);		
	}
	
	/**Obtiene el campo idPtccOt
	 * <p>Campo que identifica la ptcc asociada a la ot
	 * <p>NNULL Campo DEFAULT 0
	 * @return Long(22, 0)
	*/
	public long getIdPtccOt() 
	{
		return this.idPtccOt;
	}

	/**Actualiza el campo idPtccOt
	 * <p>Campo que identifica la ptcc asociada a la ot
	 * <p>NNULL Campo DEFAULT 0
	 * @param _id Nuevo Long(22, 0)
	*/
	public void setIdPtccOt(long _id)
	{
		this.idPtccOt = _id;
		this.idPtccOtModified = true;
		this.idPtccOtNull = false;
	}

	/**Actualiza como nulo el campo idPtccOt
	 * <p>Campo que identifica la ptcc asociada a la ot
	 * <p>NNULL Campo DEFAULT 0
	*/
	public void setNullIdPtccOt()
	{
		// A null is held as 0 plus the Null flag, so getIdPtccOt() returns 0 both for a real 0 and
		// for a null.
		this.idPtccOt = 0;
		this.idPtccOtModified = true;
		this.idPtccOtNull = true;
	}

	/**Obtiene el campo idPermTrabajo
	 * <p>Campo FK con el identificador de la ptcc
	 * <p>NNULL Campo DEFAULT 0
	 * @return Long(22, 0)
	*/
	public long getIdPermTrabajo() 
	{
		return this.idPermTrabajo;
	}

	/**Actualiza el campo idPermTrabajo
	 * <p>Campo FK con el identificador de la ptcc
	 * <p>NNULL Campo DEFAULT 0
	 * @param _id Nuevo Long(22, 0)
	*/
	public void setIdPermTrabajo(long _id)
	{
		this.idPermTrabajo = _id;
		this.idPermTrabajoModified = true;
		this.idPermTrabajoNull = false;
	}

	/**Actualiza como nulo el campo idPermTrabajo
	 * <p>Campo FK con el identificador de la ptcc
	 * <p>NNULL Campo DEFAULT 0
	*/
	public void setNullIdPermTrabajo()
	{
		this.idPermTrabajo = 0;
		this.idPermTrabajoModified = true;
		this.idPermTrabajoNull = true;
	}

	/**Obtiene el campo idOt
	 * <p>Campo FK con el identificador de la ot internas gestionadas en cenope
	 * <p>NULL
	 * @return Long(22, 0)
	*/
	public long getIdOt() 
	{
		return this.idOt;
	}

	/**Actualiza el campo idOt
	 * <p>Campo FK con el identificador de la ot internas gestionadas en cenope
	 * <p>NULL
	 * @param _id Nuevo Long(22, 0)
	*/
	public void setIdOt(long _id)
	{
		this.idOt = _id;
		this.idOtModified = true;
		this.idOtNull = false;
	}

	/**Actualiza como nulo el campo idOt
	 * <p>Campo FK con el identificador de la ot internas gestionadas en cenope
	 * <p>NULL
	*/
	public void setNullIdOt()
	{
		this.idOt = 0;
		this.idOtModified = true;
		this.idOtNull = true;
	}

	/**Obtiene el campo numOt
	 * <p>Numero del ot operativa externa (ot de neva)
	 * <p>NNULL Campo DEFAULT 0
	 * @return Long(22, 0)
	*/
	public long getNumOt() 
	{
		return this.numOt;
	}

	/**Actualiza el campo numOt
	 * <p>Numero del ot operativa externa (ot de neva)
	 * <p>NNULL Campo DEFAULT 0
	 * @param _id Nuevo Long(22, 0)
	*/
	public void setNumOt(long _id)
	{
		this.numOt = _id;
		this.numOtModified = true;
		this.numOtNull = false;
	}

	/**Actualiza como nulo el campo numOt
	 * <p>Numero del ot operativa externa (ot de neva)
	 * <p>NNULL Campo DEFAULT 0
	*/
	public void setNullNumOt()
	{
		this.numOt = 0;
		this.numOtModified = true;
		this.numOtNull = true;
	}

	/**Obtiene el campo codUsuAct
	 * <p>Codigo de usuario
	 * <p>NULL
	 * @return String(10)
	*/
	public String getCodUsuAct() 
	{
		// Both a Java null and the literal text "null" come back as an empty string, so this
		// getter never returns null. The match is case-sensitive, so "NULL" is returned unchanged.
		if (codUsuAct == null)
			return "";
		else if (codUsuAct.compareTo("null") == 0)
			return "";
		else
			return codUsuAct;
	}

	/**Actualiza el campo codUsuAct
	 * <p>Codigo de usuario
	 * <p>NULL
	 * @param _codUsuAct Nuevo String(10)
	*/
	public void setCodUsuAct(String _codUsuAct)
	{
		this.codUsuAct = _codUsuAct;
		this.codUsuActModified = true;
		this.codUsuActNull = false;
	}

	/**Actualiza como nulo el campo codUsuAct
	 * <p>Codigo de usuario
	 * <p>NULL
	*/
	public void setNullCodUsuAct()
	{
		this.codUsuAct = null;
		this.codUsuActModified = true;
		this.codUsuActNull = true;
	}

	/**Obtiene el campo fecHorAct
	 * <p>Fecha y hora de la modificacion del registro por el usuario
	 * <p>NULL
	 * @return timestamp(11)
	*/
	public Date getFecHorAct() 
	{
		return this.fecHorAct;
	}

	/**Actualiza el campo fecHorAct
	 * <p>Fecha y hora de la modificacion del registro por el usuario
	 * <p>NULL
	 * @param _fecHorAct Nuevo timestamp(11)
	*/
	public void setFecHorAct(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	/**Actualiza como nulo el campo fecHorAct
	 * <p>Fecha y hora de la modificacion del registro por el usuario
	 * <p>NULL
	*/
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**Obtiene el campo optimistLock
	 * <p>Acceso optimista a los datos
	 * <p>NULL
	 * @return Long(22, 0)
	*/
	public long getOptimistLock() 
	{
		return this.optimistLock;
	}

	/**Actualiza el campo optimistLock
	 * <p>Acceso optimista a los datos
	 * <p>NULL
	 * @param _optimistLock Nuevo Long(22, 0)
	*/
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**Actualiza como nulo el campo optimistLock
	 * <p>Acceso optimista a los datos
	 * <p>NULL
	*/
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**Obtiene el campo otPrincipal
	 * <p>Indicador OT Principal
	 * @return true si es la OT principal
	*/

	public boolean getOtPrincipal() 
	{
		return this.otPrincipal;
	}
	
	/**Actualiza el campo otPrincipal
	 * <p>Indicador OT Principal
	 * @param _otPrincipal Nuevo indicador
	*/
	public void setOtPrincipal(boolean _otPrincipal)
	{
		// Unlike the column setters, this one has no Null or Modified flag to update.
		this.otPrincipal = _otPrincipal;		
	}

	public boolean getOtExterna() {
		return otExterna;
	}

	public void setOtExterna(boolean _otExterna) {
		this.otExterna = _otExterna;
	}

	/**
	 * This is null unless the modify-request constructor ran with the external-OT switch on.
	 */
	public String getNumOtExt() {
		return numOtExt;
	}

	public void setNumOtExt(String numOtExt) {
		this.numOtExt = numOtExt;
	}


}
