/*
 * Carries the data of one report attached to an incident, filled by one of two request-based
 * constructors or by setters. The insert constructor copies the incident id, report id, report
 * type, HTML body and acting user. The send constructor copies the incident, type, body, user and
 * sender, and keeps the subject and description only when present. It also expands the recipient
 * list into user codes and mails, resolving group entries through
 * CenOpeInInHelper.getUsuariosGrupo. When a PDF is requested, it records the incident's company,
 * element and contractor data, and the generated PDF bytes are attached later through setBytePdf.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertInformeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSendInformeRequest;

import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase para manejar los informes dentro de una incidencia
 * de C-GCQS.
 *
 */

public class CenOpeInInInformeData {

  /**
   * Identifiers start at 0, which is what a caller reads when a constructor leaves them unset; the
   * send constructor, for instance, never sets the report id.
   */
  private long _idIncidencia = 0;
  private long _idInforme = 0;
  private long _idTipoInforme = 0;
  private String _html = "";

  /**
   * Sender, subject and description start as empty strings; the send constructor replaces subject
   * and description only with non-null values.
   */
  private String from = "";
  private String asunto = "";
  private String descripcion = "";
  /**
   * Recipient mails and codes are kept as two parallel Vectors: the send constructor appends to
   * both in the same order, so index i in each names the same recipient.
   */
  private Vector _vCorreosUsuarios = new Vector();
  private Vector _vCodigosUsuarios = new Vector();

  /**
   * Neither constructor sets the lock or the group flag; they stay 0 and false until their setters
   * are called.
   */
  private long _optimistLock = 0;
  private boolean _id_grupo = false;
  private long _codigoUsuarioActual = 0;
  
  //Datos de la incidencia para la generación del PDF
  private long _idElemento = 0;
  private long _idEmpresa = 0;
  private boolean _booContratista = false;
  	
  //Indica si el usuario desea enviar el informe en PDF
  private boolean _booPdf = false;
  
  //Array de bytes con el fichero PDF
  private byte[] _bytePdf = null;

  public CenOpeInInInformeData() {
  }

  /**
   * Builds the data for storing a report; sender, subject, recipients and PDF fields keep their
   * defaults.
   */
  public CenOpeInInInformeData(ICenOpeInInInsertInformeRequest request) throws InvalidRequest {
    this.setIdIncidencia(request.getDatosInforme().getIncidencia().getId());
    this.setIdInforme(request.getDatosInforme().getIdInforme().getValor());
    this.setIdTipoInforme(request.getDatosInforme().getIdTipoInforme().getValor());
    this.setHtml(request.getDatosInforme().getHtml());
    this.setCodigoUsuarioActual(request.getUser().getId());
  }
  
  /**
   * Builds the data for sending a report; a request with one plain user and one group that
   * resolves to three users ends with four codes and four mails in matching positions.
   */
  public CenOpeInInInformeData(ICenOpeInInSendInformeRequest request, CenOpeRqHeaderData header) throws InvalidRequest, SQLException, GcqsQuerySystemException {
	  this.setIdIncidencia(request.getDatosInforme().getIncidencia().getId());
	  this.setIdTipoInforme(request.getDatosInforme().getIdTipoInforme().getValor());
	  this.setHtml(request.getDatosInforme().getInforme());
	  this.setCodigoUsuarioActual(request.getUser().getId());
	  this.setFrom(request.getDatosInforme().getFrom().getValor());
	  // Passed as null to the group lookup below.
	  ResourceBundle errorBundle = null;
	  
	  if (request.getDatosInforme().getAsunto().getValor() != null) {
		  this.setAsunto(request.getDatosInforme().getAsunto().getValor()); 
	  }
	  
	  if (request.getDatosInforme().getDescripcion().getValor() != null) {
		  this.setDescripcion(request.getDatosInforme().getDescripcion().getValor());
	  }
	  

	  ICenOpeInInSendInformeRequest.DatosInforme.ListaUsuarios lista = request.getDatosInforme().getListaUsuarios();
	  int iTotalLista = lista.getUsuarioCount();
	  	  
	  for (int i=0;i<iTotalLista;i++) {
		  	// Each list entry is either a single user, with its own code and mail, or a group,
		  	// whose code field holds the group identifier.
		  	boolean bGrupo = lista.getUsuario(i).getIdGrupo();
		  	
		  	//Si se utiliza grupo, procesar grupo
		  	if (bGrupo) {
		  		String sGrupo = lista.getUsuario(i).getCodigo();
		  		
		  		// Filled by the helper with the group members' codes and mails in matching order.
		  		Vector vListaCod = new Vector();
		  		Vector vListaCorreo = new Vector();
		  		
		  		//Rellenar los vectores con los códigos y correos de los usuarios del grupo
		  		int iTotalGrupo = CenOpeInInHelper.getUsuariosGrupo(header,sGrupo, vListaCod, vListaCorreo,errorBundle);
		  		
		  		// Iterates up to the count the helper returns, reading the same index from both
		  		// vectors, so each member's code and mail stay paired.
		  		for (int j=0;j<iTotalGrupo;j++) {
		  			this.addCodigoUsuario(vListaCod.elementAt(j).toString());
					this.addCorreoUsuario(vListaCorreo.elementAt(j).toString());
				}
		  		
		  	}
		  	else {	
		  		//Todo normal, añadir usuario a la lista.
		  		this.addCodigoUsuario(lista.getUsuario(i).getCodigo());
				this.addCorreoUsuario(lista.getUsuario(i).getMail());
		  	}
		  }
	  // The PDF branch runs only when the flag element exists and is true; otherwise _booPdf stays
	  // false and company and element keep 0.
	  if (request.getDatosInforme().getDatosPdf() != null && request.getDatosInforme().getDatosPdf().getValor()) {
	    this.setIdEmpresa(request.getDatosInforme().getIncidencia().getIdEmpresa());
	    this.setIdElemento(request.getDatosInforme().getIncidencia().getIdElemento());
	    this.setContratista(request.getDatosInforme().getIncidencia().getEsContratista());
	    this.setPdf(true);
	  }
	  
	  }
  
  public long getIdIncidencia() {
    return _idIncidencia;
  }

  public long getIdInforme() {
    return _idInforme;
  }

  public long getIdTipoInforme() {
    return _idTipoInforme;
  }

  public String getHtml() {
    return _html;
  }

  /**
   * Counts from the code vector, relying on it having the same length as the mail vector.
   */
  public int getUsuariosCount() {
    return _vCodigosUsuarios.size();
  }

  /**
   * Reads by position; Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside
   * 0..getUsuariosCount()-1.
   */
  public String getCodigoUsuario(int i) {
    return (String)_vCodigosUsuarios.elementAt(i);
  }
  
  public String getCorreoUsuario(int i) {
    return (String)_vCorreosUsuarios.elementAt(i);
  }
  

  /**
   * Returns the internal Vector itself, so additions or removals by the caller change this
   * object's recipient list.
   */
  public Vector getCorreosUsuarios(){
	return _vCorreosUsuarios;
  }
  
  public Vector getCodigosUsuarios(){
	return _vCodigosUsuarios;
  }
  

  public long getCodigoUsuarioActual() {
    return _codigoUsuarioActual;
  }
  public long getOptimistLock() {
    return _optimistLock;
  }

  public void setIdIncidencia(long argIdIncidencia) {
    _idIncidencia = argIdIncidencia;
  }

  public void setIdInforme(long argIdInforme) {
    _idInforme = argIdInforme;
  }

  public void setIdTipoInforme(long argIdTipoInforme) {
    _idTipoInforme = argIdTipoInforme;
  }

  public void setHtml(String argHtml) {
    _html = argHtml;
  }

  public void addCodigoUsuario(String argUsuario) {
    _vCodigosUsuarios.addElement(argUsuario);
  }
  
  public void addCorreoUsuario(String argUsuario) {
    _vCorreosUsuarios.addElement(argUsuario);
  }
  
  public void setCodigoUsuarioActual(long argCodigoUsuarioActual) {
    _codigoUsuarioActual = argCodigoUsuarioActual;
  }

  public void setOptimistLock(long argOptimistLock) {
    _optimistLock = argOptimistLock;
  }
  
  public String getAsunto() {
	    return asunto;
	}
	
	public void setAsunto(String asunto) {
	    this.asunto = asunto;
	}
  
	  
  public String getDescripcion() {
	    return descripcion;
	}
	
	public void setDescripcion(String descripcion) {
	    this.descripcion = descripcion;
	}
	  
	  
	public String getFrom() {
	    return from;
	}
	
	public void setFrom(String from) {
	    this.from = from;
	}
  
  public void setIdGrupo(boolean id_grupo) {
		this._id_grupo = id_grupo;
  }
	
  public boolean getIdGrupo(){
	  return _id_grupo;
  }

	//Datos de la incidencia para la generación del PDF
  	public long getIdElemento() {
	  return _idElemento;
  }
 
  	public void setIdElemento(long _idElemento) {
	  this._idElemento = _idElemento;
  }

	public long getIdEmpresa() {
		return _idEmpresa;
	}

	public void setIdEmpresa(long _idEmpresa) {
		this._idEmpresa = _idEmpresa;
	}
	
	
	public boolean isContratista() {
		return _booContratista;
	}
	
	
	public void setContratista(boolean _booContratista) {
		this._booContratista = _booContratista;
	}
  
	//Indica si el usuario desea enviar el informe en PDF
	public boolean isPdf() {
		return _booPdf;
	}
	  
	  
	public void setPdf(boolean _booPdf) {
		this._booPdf = _booPdf;
	}
	
	//Array de bytes con el fichero PDF
	public byte[] getBytePdf() {
		return _bytePdf;
	}
	  
	  
	public void setBytePdf(byte[] _bytePdf) {
		this._bytePdf = _bytePdf;
	}
	
    
}
