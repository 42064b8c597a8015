package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaDiModComentarioRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

/**
 * Row data for a comment tied to a node only. It uses the same Null and Modified flag scheme as
 * CenOpePaDiComentHfData: setters clear Null and set Modified, and setNull methods set both.
 */
public class CenOpePaDiComentariosData {

  /*---------------------------------------------------------------*/
  /*-  Atributos del sistema.                                      -*/
  /*---------------------------------------------------------------*/

  /**
   * Identificador del comentario.
   */
  private long idPadiComentarios;
  /**
   * Starts true so the id counts as null until a setter runs. The getter returns 0 in that state.
   */
  private boolean idPadiComentariosNull = true;
  private boolean idPadiComentariosModified = false;

  /**
   * Usuario de la sesión que ejecuta la actualización del dato.
   */
  private String codUsuarioAct ;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  /**
   * Día en el que se ejecuta la actualización del dato.
   */
  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  /**
   * Versión del objeto.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  /*---------------------------------------------------------------*/
  /*-  Atributos definidos por ocen.                               -*/
  /*---------------------------------------------------------------*/

  /**
   * Código del nodo al que se asocia el comentario.
   */
  private String codNodoAsociado;
  private boolean codNodoAsociadoNull = true;
  private boolean codNodoAsociadoModified = false;

  /**
   * Fecha y hora del comentario.
   */
  private java.sql.Timestamp fecHorComentarioTs;
  private boolean fecHorComentarioTsNull = true;
  private boolean fecHorComentarioTsModified = false;

  /**
   * Usuario que realiza el comentario.
   */
  private String codUsuComentario;
  private boolean codUsuComentarioNull = true;
  private boolean codUsuComentarioModified = false;

  /**
   * Descripción del comentario.
   */
  private String desComentario;
  private boolean desComentarioNull = true;
  private boolean desComentarioModified = false;
  
  /**
   * Es insert o modificacion.
   */    
  private boolean booInsert= true;
  
  /*------ Constructor -----*/
  public CenOpePaDiComentariosData () {
  }

  /**
   * Constructor con una estructura de request.
   *
   * @param comentarioReg request de entrada.
   * @exception InvalidRequest excepción con los errores en el request.
   */
  public CenOpePaDiComentariosData(ICenOpePaDiModComentarioRequest.ComentarioList.ComentarioReg comentarioReg) throws InvalidRequest {

    // Builds the record from one request entry. getFecHorComentarioTs must not return null,
    // because its time is copied into a new Timestamp.
    Long     lIdPadiComentarios = null;
    Long     lOptimistLock = null;

    // Id comentario
    lIdPadiComentarios = comentarioReg.getIdPadiComentarios();
    if (lIdPadiComentarios != null){
      // Any non-null id, including 0, marks the record as a modification. This differs from
      // CenOpePaDiComentHfData, where 0 still means a new comment.
      this.setIdPadiComentarios(lIdPadiComentarios);
      booInsert = false;
    }

    // Optimism lock comentario
    lOptimistLock = comentarioReg.getOptimistLock();
    if (lOptimistLock != null){
      // Any non-null lock, including 0, is stored and clears the lock's Null flag.
      this.setOptimistLock(lOptimistLock);
    }

    // Código del nodo al que se asocia el comentario
    this.setCodNodoAsociado(comentarioReg.getCodNodoAsociado());

    /**
	 * Usuario que realiza el comentario.
	 */
	this.setCodUsuComentario(comentarioReg.getCodUsuComentario());

	/**
	 * Descripcion del comentario de operación.
	 */	
	this.setDesComentario(comentarioReg.getDesComentario());

	/**
	 * Fecha y hora del comentario
	 */	
	this.setFecHorComentarioTs(new java.sql.Timestamp(comentarioReg.getFecHorComentarioTs().getTime()));
  }

  /*---------------------------------------------------------------*/
  /*-  Métodos.                                                    -*/
  /*---------------------------------------------------------------*/
  
  	/**
	 * Indica si el registro es una inserción o una modificación.
	 * 
	 * @return true si es una inserción.
	 */
   	public boolean getBooInsert()
	{
		// True only while the request carried no id, or when the empty constructor was used.
		return this.booInsert;
	}
   	
  /**
   * Devuelve el valor del atributo idPadiComentarios.
   *
   * @return idPadiComentarios identificador del comentario.
   */
  public long getIdPadiComentarios () {
    return idPadiComentarios;
  }


  /**
   * Establece el atributo idPadiComentarios.
   *
   * @param _idPadiComentarios  identificador del comentario.
   */
  public void setIdPadiComentarios (long _idPadiComentarios) {
    this.idPadiComentarios = _idPadiComentarios;
    idPadiComentariosModified = true;
    idPadiComentariosNull = false;
  }

  /**
   * Pone a nulo el atributo idPadiComentarios.
   */
  public void setNullIdPadiComentarios () {
    // 0 is a placeholder shared with a fresh object; isNullIdPadiComentarios tells the cases
    // apart.
    this.idPadiComentarios = 0;
    idPadiComentariosModified = true;
    idPadiComentariosNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo idPadiComentarios.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullIdPadiComentarios () {
    return idPadiComentariosNull;
  }


  /**
   * Devuelve el valor del atributo codUsuarioAct.
   *
   * @return codUsuarioAct usuario de la sesión que ejecuta la actualización del dato.
   */
  public String getCodUsuarioAct () {
	  // Null and the literal text "null" both read as an empty string, so callers get no null from
	  // this getter. Use isNullCodUsuarioAct to detect an unset value.
	  if (this.codUsuarioAct == null)
		  return "";
	  else
		  if (this.codUsuarioAct.compareTo("null") == 0)
			  return "";
		  else
			  return this.codUsuarioAct;
  }


  /**
   * Establece el atributo codUsuarioAct.
   *
   * @param _codUsuarioAct usuario de la sesión que ejecuta la actualización del dato.
   */
  public void setCodUsuarioAct (String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    // The Null flag is cleared even for a null argument; only setNullCodUsuarioAct marks the field
    // null.
    codUsuarioActNull = false;
  }

  /**
   * Pone a nulo el atributo codUsuarioAct.
   */
  public void setNullCodUsuarioAct () {
    this.codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo codUsuarioAct.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullCodUsuarioAct () {
    return codUsuarioActNull;
  }


  /**
   * Devuelve el valor del atributo fecHorAct.
   *
   * @return fecHorAct día en el que se ejecuta la actualización del dato.
   */
  public java.sql.Date getFecHorAct () {
    return fecHorAct;
  }


  /**
   * Establece el atributo fecHorAct.
   *
   * @param _fecHorAct día en el que se ejecuta la actualización del dato.
   */
  public void setFecHorAct (java.sql.Date _fecHorAct) {
    // Runs the date through SQLLanguageHelper.simpleDateWithoutTime. setFecHorActExtended stores
    // the date untouched.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = false;
  }

  /**
   * Establece el atributo fecHorAct.
   *
   * @param _fecHorAct día en el que se ejecuta la actualización del dato.
   */
  public void setFecHorActExtended (java.sql.Date _fecHorAct) {
     this.fecHorAct = _fecHorAct;
     fecHorActModified = true;
     fecHorActNull = false;
  }

  /**
   * Pone a nulo el atributo fecHorAct.
   */
  public void setNullFecHorAct () {
    this.fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo fecHorAct.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullFecHorAct () {
    return fecHorActNull;
  }


  /**
   * Devuelve el valor del atributo optimistLock.
   *
   * @return optimistLock versión del objeto.
   */
  public long getOptimistLock () {
    return optimistLock;
  }


  /**
   * Establece el atributo optimistLock.
   *
   * @param _optimistLock versión del objeto.
   */
  public void setOptimistLock (long _optimistLock) {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Pone a nulo el atributo optimistLock.
   */
  public void setNullOptimistLock () {
    // 0 only stands for null here; check isNullOptimistLock before using the value.
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo optimistLock.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullOptimistLock () {
    return optimistLockNull;
  }


  /**
   * Devuelve el valor del atributo codNodoAsociado.
   *
   * @return codNodoAsociado código del nodo al que se asocia el comentario.
   */
  public String getCodNodoAsociado () {
	  // Same null and "null" to empty-string handling as getCodUsuarioAct.
	  if (this.codNodoAsociado == null)
		  return "";
	  else
		  if (this.codNodoAsociado.compareTo("null") == 0)
			  return "";
		  else
			  return this.codNodoAsociado;
  }


  /**
   * Establece el atributo codNodoAsociado.
   *
   * @param _codNodoAsociado código del nodo al que se asocia el comentario.
   */
  public void setCodNodoAsociado (String _codNodoAsociado) {
    this.codNodoAsociado = _codNodoAsociado;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = false;
  }

  /**
   * Pone a nulo el atributo codNodoAsociado.
   */
  public void setNullCodNodoAsociado () {
    this.codNodoAsociado = null;
    codNodoAsociadoModified = true;
    codNodoAsociadoNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo codNodoAsociado.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullCodNodoAsociado () {
    return codNodoAsociadoNull;
  }


  /**
   * Devuelve el valor del atributo fecHorComentarioTs.
   *
   * @return fecHorComentarioTs fecha y hora del comentario.
   */
  public java.sql.Timestamp getFecHorComentarioTs () {
    // Returns the stored reference, which is null while unset or after setNullFecHorComentarioTs.
    return fecHorComentarioTs;
  }


  /**
   * Establece el atributo fecHorComentarioTs.
   *
   * @param _fecHorComentarioTs fecha y hora del comentario.
   */
  public void setFecHorComentarioTs (java.sql.Timestamp _fecHorComentarioTs) {
    this.fecHorComentarioTs = _fecHorComentarioTs;
    fecHorComentarioTsModified = true;
    fecHorComentarioTsNull = false;
  }

  /**
   * Pone a nulo el atributo fecHorComentarioTs.
   */
  public void setNullFecHorComentarioTs () {
    this.fecHorComentarioTs = null;
    fecHorComentarioTsModified = true;
    fecHorComentarioTsNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo fecHorComentarioTs.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullFecHorComentarioTs () {
    return fecHorComentarioTsNull;
  }


  /**
   * Devuelve el valor del atributo codUsuComentario.
   *
   * @return codUsuComentario usuario que realiza el comentario.
   */
  public String getCodUsuComentario () {
	  // Same null and "null" to empty-string handling as getCodUsuarioAct.
	  if (this.codUsuComentario == null)
		  return "";
	  else
		  if (this.codUsuComentario.compareTo("null") == 0)
			  return "";
		  else
			  return this.codUsuComentario;
  }


  /**
   * Establece el atributo codUsuComentario.
   *
   * @param _codUsuComentario usuario que realiza el comentario.
   */
  public void setCodUsuComentario (String _codUsuComentario) {
    this.codUsuComentario = _codUsuComentario;
    codUsuComentarioModified = true;
    codUsuComentarioNull = false;
  }

  /**
   * Pone a nulo el atributo codUsuComentario.
   */
  public void setNullCodUsuComentario () {
    this.codUsuComentario = null;
    codUsuComentarioModified = true;
    codUsuComentarioNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo codUsuComentario.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullCodUsuComentario () {
    return codUsuComentarioNull;
  }


  /**
   * Devuelve el valor del atributo desComentario.
   *
   * @return desComentario descripción del comentario.
   */
  public String getDesComentario () {
	  // Same null and "null" to empty-string handling as getCodUsuarioAct. A description that is
	  // exactly "null" reads back as empty.
	  if (this.desComentario == null)
		  return "";
	  else
		  if (this.desComentario.compareTo("null") == 0)
			  return "";
		  else
			  return this.desComentario;
  }


  /**
   * Establece el atributo desComentario.
   *
   * @param _desComentario descripción del comentario.
   */
  public void setDesComentario (String _desComentario) {
    this.desComentario = _desComentario;
    desComentarioModified = true;
    desComentarioNull = false;
  }

  /**
   * Pone a nulo el atributo desComentario.
   */
  public void setNullDesComentario () {
    this.desComentario = null;
    desComentarioModified = true;
    desComentarioNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo desComentario.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullDesComentario () {
    return desComentarioNull;
  }
}
