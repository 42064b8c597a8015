package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaModComentarioRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Timestamp;

/**
 * Row data for a comment tied to a node and an equipment. Every attribute has a Null flag and a
 * Modified flag. A setter clears Null and sets Modified, and a setNull method sets both. A new
 * object therefore reports every field as null and unmodified until a setter runs.
 */
public class CenOpePaDiComentHfData {

  /*---------------------------------------------------------------*/
  /*-  Atributos del sistema.                                      -*/
  /*---------------------------------------------------------------*/

  /**
   * Identificador del comentario.
   */
  private long idPadiComentarios;
  /**
   * Starts true so the id counts as null until setIdPadiComentarios is called. The getter alone
   * cannot show this, because it returns 0.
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
   * Código del equipo al que se asocia el comentario.
   */
  private String codEquipo;
  private boolean codEquipoNull = true;
  private boolean codEquipoModified = false;
  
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
  public CenOpePaDiComentHfData () {
  }

  /**
   * Constructor con una estructura de request.
   *
   * @param comentarioReg request de entrada.
   * @exception InvalidRequest excepción con los errores en el request.
   */
  public CenOpePaDiComentHfData(ICenOpeLiGaModComentarioRequest.ComentarioList.ComentarioReg comentarioReg) throws InvalidRequest {

    // Builds the record from one request entry. getFecHorComentarioTs must not return null,
    // because its time is read to build a new Timestamp. The string fields are stored as given, so
    // passing null still clears their Null flags.
    Long     lIdPadiComentarios = null;
    Long     lOptimistLock = null;

    // Id comentario
    lIdPadiComentarios = comentarioReg.getIdPadiComentarios();
    if (lIdPadiComentarios != null){
      // A null or 0 id means a new comment: the id stays flagged null and booInsert stays true.
      // Any other id marks the record as a change to that comment.
      if (lIdPadiComentarios.longValue() != 0) {
          this.setIdPadiComentarios(lIdPadiComentarios);
          booInsert = false;
      }
    } 

    // Optimism lock comentario
    lOptimistLock = comentarioReg.getOptimistLock();
    if (lOptimistLock != null){
       // A null or 0 lock is left unset, so isNullOptimistLock stays true. The lock is handled
       // apart from the id, so a record with an id may still have no lock.
       if (lOptimistLock.longValue() != 0) {
          this.setOptimistLock(lOptimistLock);
       }
    } 

    // Código del nodo al que se asocia el comentario
    this.setCodNodoAsociado(comentarioReg.getCodNodoAsociado());

    // Código del equipo al que se asocia el comentario
    this.setCodEquipo(comentarioReg.getCodEquipo());
    
    /**
	 * Usuario que realiza el comentario.
	 */
	this.setCodUsuComentario(comentarioReg.getCodUsuComentario());

	/**
	 * Comentario de operación.
	 */	
	this.setDesComentario(comentarioReg.getDesComentario());

	/**
	 * Fecha y hora del comentario
	 */	
	this.setFecHorComentarioTs(new Timestamp(comentarioReg.getFecHorComentarioTs().getTime()));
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
		// True unless the request constructor received a non-zero id. An object built with the
		// empty constructor always reports an insert.
		return this.booInsert;
	}

  /**
   * Devuelve el valor del atributo idPadiComentarios.
   *
   * @return idPadiComentarios identificador del comentario.
   */
  public long getIdPadiComentarios() {
    return idPadiComentarios;
  }


  /**
   * Establece el atributo idPadiComentarios.
   *
   * @param _idPadiComentarios  identificador del comentario.
   */
  public void setIdPadiComentarios(long _idPadiComentarios) {
    this.idPadiComentarios = _idPadiComentarios;
    idPadiComentariosModified = true;
    idPadiComentariosNull = false;
  }

  /**
   * Pone a nulo el atributo idPadiComentarios.
   */
  public void setNullIdPadiComentarios() {
    // 0 is only a placeholder, the same value a fresh object holds. Use isNullIdPadiComentarios to
    // tell null from a real id.
    this.idPadiComentarios = 0;
    idPadiComentariosModified = true;
    idPadiComentariosNull = true;
  }

  /**
   * Devuelve estado nulo para el atributo idPadiComentarios.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullIdPadiComentarios() {
    return idPadiComentariosNull;
  }


  /**
   * Devuelve el valor del atributo codUsuarioAct.
   *
   * @return codUsuarioAct usuario de la sesión que ejecuta la actualización del dato.
   */
  public String getCodUsuarioAct () {
	  // A null value and the literal text "null" both read as an empty string, so this getter
	  // never returns null. isNullCodUsuarioAct is the way to tell an unset field from an empty
	  // one.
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
    // The Null flag is cleared even when _codUsuarioAct is null. The flag records which method was
    // called last, not what the value is.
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
    // Passes the date through SQLLanguageHelper.simpleDateWithoutTime, while setFecHorActExtended
    // stores the date exactly as given. Pick the setter by the precision the field should keep.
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
    // As with the id, 0 here only stands for null; check isNullOptimistLock.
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
   * Devuelve el valor del atributo codEquipo.
   *
   * @return codEquipo código del equipo al que se asocia el comentario.
   */
  public String getCodEquipo () {
	  // Same null and "null" to empty-string handling as getCodUsuarioAct.
	  if (this.codEquipo == null)
		  return "";
	  else
		  if (this.codEquipo.compareTo("null") == 0)
			  return "";
		  else
			  return this.codEquipo;
  }


  /**
   * Establece el atributo codEquipo.
   *
   * @param _codEquipo código del equipo al que se asocia el comentario.
   */
  public void setCodEquipo (String _codEquipo) {
    this.codEquipo = _codEquipo;
    codEquipoModified = true;
    codEquipoNull = false;
  }

  /**
   * Pone a nulo el atributo codEquipo.
   */
  public void setNullCodEquipo () {
    this.codEquipo = null;
    codEquipoModified = true;
    codEquipoNull = true;
  }
  

  /**
   * Devuelve estado nulo para el atributo codEquipo.
   *
   * @return Si es nulo o no.
   */
  public boolean isNullCodEquipo () {
    return codEquipoNull;
  }

  /**
   * Devuelve el valor del atributo fecHorComentarioTs.
   *
   * @return fecHorComentarioTs fecha y hora del comentario.
   */
  public java.sql.Timestamp getFecHorComentarioTs () {
    // Returns the stored reference as is; this is null while the field is unset or after
    // setNullFecHorComentarioTs.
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
	  // Same null and "null" to empty-string handling as getCodUsuarioAct. A comment whose text is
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
