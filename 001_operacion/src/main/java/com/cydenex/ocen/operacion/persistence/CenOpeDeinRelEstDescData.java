package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinCambEstRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

/**
 * Class that encapsulates Descargo status information.<br>
 */

public class CenOpeDeinRelEstDescData
{
  // columns
  private long idDeinDescargo;
  /**
   * Every column keeps a Null flag and a Modified flag next to its value. Setters mark the column
   * modified and not null. The setNull methods reset the value and mark it both modified and null.
   * A primitive column cannot hold SQL NULL, so a stored 0 only means NULL when the Null flag is
   * set.
   */
  private boolean  idDeinDescargoNull = false;
  private boolean  idDeinDescargoModified = false;

  private long idDeinEstado;
  private boolean  idDeinEstadoNull = false;
  private boolean  idDeinEstadoModified = false;

  private java.sql.Timestamp fecHorEstadoTs;
  private boolean  fecHorEstadoTsNull = false;
  private boolean  fecHorEstadoTsModified = false;
  
  private String codUsuarioAct;
  private boolean  codUsuarioActNull = false;
  private boolean  codUsuarioActModified = false;

  private java.sql.Date fecHorAct;
  private boolean  fecHorActNull = false;
  private boolean  fecHorActModified = false;

  private long optimistLock;
  private boolean  optimistLockNull = false;
  private boolean  optimistLockModified = false;

  private String codUsuario;
  private boolean  codUsuarioNull = false;
  private boolean  codUsuarioModified = false;

  private String desComentario;
  private boolean  desComentarioNull = false;
  private boolean  desComentarioModified = false;
  
  private boolean indAutorizado;
  private boolean  indAutorizadoNull = false;
  private boolean  indAutorizadoModified = false;

  /**
   * Default constructor
   */
  public CenOpeDeinRelEstDescData() {
	  super();
  }

  /**
   * 
   * Constructor from CenOpeDeinCambEst register.
   * 
   * @param _cambEstReg Request record
   * @param header
   * @throws InvalidRequest
   * @throws SQLException
   * @throws GcqsQuerySystemException
   * @throws BusinessRuleException
   */
  public CenOpeDeinRelEstDescData(ICenOpeDeinCambEstRequest.DeinCambEstLista.CambEstReg _cambEstReg,
		  CenOpeRqHeaderData header) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException {
	    long lTime = System.currentTimeMillis() % 86400000L;
	    // One system date, taken from the request header, feeds both FecHorEstadoTs and FecHorAct,
	    // so the two columns always record the same instant.
	    Timestamp tsFecHorEstado = new Timestamp( CenOpeComunHelper.getSystemDate( header ).getTime());
	    
	    this.setIdDeinDescargo(_cambEstReg.getIdDeinDescargo());
	    // The row records the target state of the change (getIdDeinEstadoNew), not the current
	    // state.
	    this.setIdDeinEstado(_cambEstReg.getIdDeinEstadoNew());
	    this.setFecHorEstadoTs(tsFecHorEstado);
	    this.setCodUsuario(_cambEstReg.getCodUsuario());
	    this.setDesComentario(_cambEstReg.getDesComentario());
	    // Any positive IndAutorizado counts as authorised; zero or a negative value gives false.
	    // Either branch clears indAutorizadoNull, which validateInsert checks.
	    if (_cambEstReg.getIndAutorizado() > 0)
	      this.setIndAutorizado(true);
	    else
	      this.setIndAutorizado(false);

	    if (_cambEstReg.getIndAutorizado() > 0)
	      this.setIndAutorizado(true);
	    else
	      this.setIndAutorizado(false);

	    // setFecHorActExtended keeps the time of day. setFecHorAct would pass the value through
	    // simpleDateWithoutTime and drop it.
	    this.setFecHorActExtended(new java.sql.Date(tsFecHorEstado.getTime()));

  }
  
  /**
   * 
   * Constructor from CenOpeDeinInsert register.
   * @param _insertDescReg
   * @param lIdDescargo
   * @param header
   * @throws InvalidRequest
   * @throws SQLException
   * @throws GcqsQuerySystemException
   * @throws BusinessRuleException
   */

  public CenOpeDeinRelEstDescData(ICenOpeDeinInsertRequest.DeinInsertList.DeinInsertReg _insertDescReg, long lIdDescargo,
		 CenOpeRqHeaderData header) throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException {
	    // A descargo built from an insert request always starts in estado 1 and authorised,
	    // whatever the request holds for those fields.
	    Timestamp tsFecHorEstado = new Timestamp( CenOpeComunHelper.getSystemDate(header).getTime());	    
	    CenOpeDeinHelper helper = new  CenOpeDeinHelper();
	    this.setIdDeinDescargo(lIdDescargo);
	    this.setIdDeinEstado(1);
	    this.setFecHorEstadoTs(tsFecHorEstado);
	    // The state row is attributed to the requesting user of the insert.
	    this.setCodUsuario(_insertDescReg.getCodUsuSolicitante());
	    this.setDesComentario(_insertDescReg.getDesComentario());
	    this.setIndAutorizado(true);
	    this.setFecHorActExtended(new java.sql.Date(tsFecHorEstado.getTime()));
	  }
  
  

  /**
   * Get the IdDeinDescargo column (Object)
   *
   * @return the java.lang.long value
   */
  public long getIdDeinDescargo()
  {
    return idDeinDescargo;
  }

  /**
   * Set the IdDeinDescargo column (Object)
   *
   * @param  _idDeinDescargo the java.lang.long to set
   */
  public void setIdDeinDescargo( long _idDeinDescargo )
  {
    idDeinDescargo = _idDeinDescargo;
    idDeinDescargoModified = true;
    idDeinDescargoNull = false;
  }

  /**
   * Set the column IdDeinDescargo to null
   */
  public void setNullIdDeinDescargo()
  {
    idDeinDescargo = 0;
    idDeinDescargoModified = true;
    idDeinDescargoNull = true;
  }

  /**
   * Get the IdDeinEstado column (Object)
   *
   * @return the java.lang.long value
   */
  public long getIdDeinEstado()
  {
    return idDeinEstado;
  }

  /**
   * Set the IdDeinEstado column (Object)
   *
   * @param  _idDeinEstado the java.lang.long to set
   */
  public void setIdDeinEstado( long _idDeinEstado )
  {
    idDeinEstado = _idDeinEstado;
    idDeinEstadoModified = true;
    idDeinEstadoNull = false;
  }

  /**
   * Set the column IdDeinEstado to null
   */
  public void setNullIdDeinEstado()
  {
    idDeinEstado = 0;
    idDeinEstadoModified = true;
    idDeinEstadoNull = true;
  }

  /**
   * Get the FecHorEstadoTs column (Object)
   *
   * @return the java.sql.Timestamp value
   */
  public java.sql.Timestamp getFecHorEstadoTs()
  {
    return fecHorEstadoTs;
  }

  /**
   * Set the FecHorEstadoTs column (Object)
   *
   * @param  _fecHorEstado the java.sql.Timestamp to set
   */
  public void setFecHorEstadoTs( java.sql.Timestamp _fecHorEstado )
  {
    fecHorEstadoTs = _fecHorEstado;
    fecHorEstadoTsModified = true;
    fecHorEstadoTsNull = false;
  }

  /**
   * Set the column FecHorEstadoTs to null
   */
  public void setNullFecHorEstadoTs()
  {
    fecHorEstadoTs = null;
    fecHorEstadoTsModified = true;
    fecHorEstadoTsNull = true;
  }

  /**
   * Get the CodUsuarioAct column (String)
   *
   * @return the java.lang.String value
   */
  public String getCodUsuarioAct()
  {
    // A null value and the literal text "null" both read back as "". Callers cannot tell them
    // apart from an empty value, so validateInsert reads the field directly.
    if ( codUsuarioAct == null )
    {
      return "";
    }
    else
    {
      if ( codUsuarioAct.compareTo( "null" ) == 0 )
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
   * Set the CodUsuarioAct column (String)
   *
   * @param  _codUsuarioAct the java.lang.String to set
   */
  public void setCodUsuarioAct( String _codUsuarioAct )
  {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = false;
  }

  /**
   * Set the column CodUsuarioAct to null
   */
  public void setNullCodUsuarioAct()
  {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * Get the FecHorAct column (Object)
   *
   * @return the java.sql.Date value
   */
  public java.sql.Date getFecHorAct()
  {
    return fecHorAct;
  }

  /**
   * Set the FecHorAct column (Object)
   *
   * @param  _fecHorAct the java.sql.Date to set
   */
  public void setFecHorAct( java.sql.Date _fecHorAct )
  {
    // The time portion is stripped here. Use setFecHorActExtended to keep it.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
    fecHorActModified = true;
    fecHorActNull = false;
  }
  
  /**
   * Set the FecHorAct column (java.sql.Date with time portion)
   *
   * @param  _fecHorAct the java.sql.Date to set
   */
  public void setFecHorActExtended( java.sql.Date _fecHorAct )
  {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = false;
  }

  /**
   * Set the column FecHorAct to null
   */
  public void setNullFecHorAct()
  {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Get the OptimistLock column (Object)
   *
   * @return the java.lang.long value
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }

  /**
   * Set the OptimistLock column (Object)
   *
   * @param  _optimistLock the java.lang.long to set
   */
  public void setOptimistLock( long _optimistLock )
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Set the column OptimistLock to null
   */
  public void setNullOptimistLock()
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Get the CodUsuario column (String)
   *
   * @return the java.lang.String value
   */
  public String getCodUsuario()
  {
    if ( codUsuario == null )
    {
      return "";
    }
    else
    {
      if ( codUsuario.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return codUsuario;
      }
    }
  }

  /**
   * Set the CodUsuario column (String)
   *
   * @param  _codUsuario the java.lang.String to set
   */
  public void setCodUsuario( String _codUsuario )
  {
    codUsuario = _codUsuario;
    codUsuarioModified = true;
    codUsuarioNull = false;
  }

  /**
   * Set the column CodUsuario to null
   */
  public void setNullCodUsuario()
  {
    codUsuario = null;
    codUsuarioModified = true;
    codUsuarioNull = true;
  }

  /**
   * Get the DesComentario column (String)
   *
   * @return the java.lang.String value
   */
  public String getDesComentario()
  {
    if ( desComentario == null )
    {
      return "";
    }
    else
    {
      if ( desComentario.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return desComentario;
      }
    }
  }

  /**
   * Set the DesComentario column (String)
   *
   * @param  _desComentario the java.lang.String to set
   */
  public void setDesComentario( String _desComentario )
  {
    desComentario = _desComentario;
    desComentarioModified = true;
    desComentarioNull = false;
  }

  /**
   * Set the column DesComentario to null
   */
  public void setNullDesComentario()
  {
    desComentario = null;
    desComentarioModified = true;
    desComentarioNull = true;
  }

  /**
   * Get the IndAutorizado column (boolean)
   *
   * @return the boolean value
   */
  public boolean getIndAutorizado()
  {
    return indAutorizado;
  }

  /**
   * Set the IndAutorizado column (Boolean)
   *
   * @param  _indAutorizado the boolean to set
   */
  public void setIndAutorizado( boolean _indAutorizado )
  {
    indAutorizado = _indAutorizado;
    indAutorizadoModified = true;
    indAutorizadoNull = false;
  }

  /**
   * Set the column IndAutorizado to null
   */
  public void setNullIndAutorizado()
  {
	// A nulled IndAutorizado reads as false, but validateInsert still rejects it through
	// indAutorizadoNull.
	indAutorizado = false;
    indAutorizadoModified = true;
    indAutorizadoNull = true;
  }

  /**
   * Validate the consistency of the object to perform an INSERT statement.
   *
   * @param  header CenOpeRqHeaderData That contains requester data.
   * @param  errorBundle where error messages are stored.
   * @return     true if object is consistent.
   * @exception BusinessRuleException
   *            If Object is inconsistent.
   */
  public boolean validateInsert(  CenOpeRqHeaderData header, ResourceBundle errorBundle) throws BusinessRuleException, SQLException, GcqsQuerySystemException
  {
	  boolean booRet = false;
	  int intNum=0;
	  long lNumOrden = 0;
	  // The criterion is built from the numeric id, so it is a plain equality on ID_DEIN_DESCARGO.
	  String sWhere = "ID_DEIN_DESCARGO= " + this.idDeinDescargo;
	  String sColumnName = "FEC_HOR_ESTADO_TS";
	  CenOpeDeinHelper helper = new  CenOpeDeinHelper();
	  
	    
	 // Both ids must be positive, the timestamp and both strings non-null, and IndAutorizado not
	 // nulled. The strings are checked as fields, so "" and "null" pass. A failure throws with
	 // code -100 instead of returning false.
	 if (this.idDeinDescargo <= 0 || this.idDeinEstado <= 0 || this.fecHorEstadoTs == null
	        || this.codUsuario == null || this.desComentario == null || this.indAutorizadoNull)
	      {
		 	throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);
	      }
	    
	  
	  CenopeDeinRelEstDesc  cendRelEstDesc = new CenopeDeinRelEstDesc();
	  Object objResults = new Object();
	  // This is the latest FEC_HOR_ESTADO_TS already stored for the same descargo. It is null when
	  // the descargo has no state rows yet.
	  objResults = cendRelEstDesc.maxByCriteria(header.getConn(), sWhere, sColumnName);
	  java.sql.Timestamp tsFecHorEstadoLast = null;
	  if (objResults != null) {
		  // The max value is read as a java.sql.Date and rewrapped as a Timestamp with the same
		  // millisecond value.
		  tsFecHorEstadoLast = new java.sql.Timestamp (((java.sql.Date)objResults).getTime());
	  }
	  java.sql.Timestamp tsFecHorEstado = new Timestamp( CenOpeComunHelper.getSystemDate( header ).getTime());
	  
	  if (tsFecHorEstadoLast != null) {
		  
		  // The new state must be strictly later than the last one. If the last state is
		  // 10:00:00.000, a new state at 10:00:00.000 is rejected and one at 10:00:00.001 is
		  // accepted.
		  if (!fecHorEstadoTs.after(tsFecHorEstadoLast)) 
		  {			      
		      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DateBeforeStatusChange"), -100L);
		  }
		  else
		  {
			  booRet = true;
		  }
	  }
	  else
	  {
		  // The first state of a descargo has nothing to be ordered against and always passes.
		  booRet = true;
	  }
	  
	  // This is true whenever no exception was thrown. The method never returns false.
	  return booRet;
  }



}
