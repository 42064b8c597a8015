package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.CenOpeDeGeSendReportInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeIngeIncidenciaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeGeSendReportInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIngeIncidenciaRequest;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Holds the data read from three kinds of request: an unavailability report with incidence and
 * outage, an outage registration, and a report mailing. It also holds the user context copied from
 * the request. The loaders are private and fill only the fields their request carries.
 */
public class CenOpeDegeData {
    private long idDegeDescargo;
    private long idDegeEstado;
    private String codNodoAsociado;
    private java.sql.Timestamp fecHorSolicitudTs;
    private String sFecHorSolicitudTs;
    private String codUsuSolicitud;
    private java.sql.Timestamp fecHorIniTs;
    private java.sql.Timestamp fecHorFinTs;
    private java.sql.Timestamp fecHorIniIntTs;
    private java.sql.Timestamp fecHorFinIntTs;
    private java.sql.Timestamp fecHorIniRevTs;
    private java.sql.Timestamp fecHorFinRevTs;
    private java.sql.Timestamp fecHorIniReposTs;
    private java.sql.Timestamp fecHorFinReposTs;
    private String sFecHorIniTs;
    private String sFecHorFinTs;
    private String sFecHorIniIntTs;
    private String sFecHorFinIntTs;
    private String sFecHorIniRevTs;
    private String sFecHorFinRevTs;
    private String sFecHorIniReposTs;
    private String sFecHorFinReposTs;
    private java.sql.Date fecHorAct;
    private long optimistLock;
    private String codUsuarioAct;
    private boolean indModificable;
    private String desComentario;
    private java.sql.Timestamp fecHorCambioTs;
    private String codUsuCambio;
    private long idCausa;
    private long origen;
    private String codMotivacion;
    private boolean indAgrupacion;
    private String desTrabajoARealizar;
    private String codUsuarioComentario;
    private String codRepos;
    private long idDeinDescargo;

    private Vector _codMotivacionReg;
    private Vector _detalle;
    private User _user;
    private Country _country;
    private Language _language;
    private Profile _profile;
    private String _usuario;
    private String _report;    
    private String _senderMail;
    private long _idSenderMail;
    private Vector _receiversMail;
    private Vector _idReceiversMail;
    private String _subject;
    private String _body;

    private CenOpeInGeIncidenciaData incidencia;
    
/**
*
* Metodo que carga los datos de la incidencia y del descargo de la petición
*
*/
    
    private void cargarIDegeInge(Request rq, CenOpeRqHeaderData header)
   throws InvalidRequest,GcqsQuerySystemException,
           SQLException,BusinessRuleException {
       
		// Each call starts a fresh incidence object, replacing any earlier one.
		incidencia = new CenOpeInGeIncidenciaData();       
    	// The request must be this concrete DOM implementation. Any other Request type fails the
    	// cast with ClassCastException.
    	CenOpeDegeIngeIncidenciaRequestDOMImpl descAltaRq = (CenOpeDegeIngeIncidenciaRequestDOMImpl) rq;
        ICenOpeDegeIngeIncidenciaRequest.Incidencia incid=null;
        ICenOpeDegeIngeIncidenciaRequest.Descargo desc=null;
    	ICenOpeDegeIngeIncidenciaRequest.ListaGrupos lista = null;
    	incid = descAltaRq.getIncidencia();
    	Long idDegeTramosRepos = null;
    	desc = descAltaRq.getDescargo();    	
    	lista=descAltaRq.getListaGrupos();
       setFecHorActExtended(com.cydenex.ocen.operacion.helper.CenOpeComunHelper.getSystemDate(header));
       codUsuarioAct = new String (incid.getUsuario());
       // incidencia
       if (incid != null){
    	   incidencia.setUsuarioSolicitud(incid.getUsuario());
    	   incidencia.setCodNodoAsociado(incid.getCodNodoAsociado());
    	   incidencia.setFechaInicioEjecucion(incid.getFechaInicioEjecucion());
    	   incidencia.setFechaFinEjecucion(incid.getFechaFinEjecucion());
    	   incidencia.setCodigoReposicion(incid.getCodigoReposicion());
    	   incidencia.setFechaInicioReposicion(incid.getFechaInicioReposicion());
    	   incidencia.setFechaFinReposicion(incid.getFechaFinReposicion());
    	   if (incidencia.getTiempoReposicion()!=null) {
    		   incidencia.setTiempoReposicion(incid.getTiempoReposicion());
    	   }else {
    		   incidencia.setTiempoReposicion(null);
    	   }
    	   incidencia.setCodigoVMDiaria(incid.getVMDiaria());
    	   incidencia.setCodigoVMIntradiaria(incid.getVMIntradiaria());
    	   incidencia.setCodigoVMSecundaria(incid.getVMSecundaria());
    	   incidencia.setCodigoVMDesvios(incid.getVMDesvios());
    	   incidencia.setCodigoVMTerciaria(incid.getVMTerciaria());
    	   incidencia.setCodigoMargenSustitucion(incid.getMargenSustitucion());
    	   incidencia.setCodigoNota(incid.getNota());
    	   incidencia.setCodigoLimitacion(incid.getLimitacion());
    	   incidencia.setMotivo(incid.getMotivo());
    	   incidencia.setFechaInicioRevision(incid.getFechaInicioRevision());
    	   incidencia.setFechaFinRevision(incid.getFechaFinRevision());
    	   incidencia.setComentario(incid.getComentario());
    	   incidencia.setTrabajoRealizar(incid.getTrabajoRealizar());    	 
    	   // The user id is turned into text by concatenation, so a numeric id 42 becomes "42".
    	   incidencia.setCodigoUsuarioAct(new String("")+rq.getUser().getId());
    	   
    	  
    	   //Grupos
    	   if(lista!=null){
    		   int intNumGru = lista.getGrupoCount();   		   
    		   for(int i=0;i<intNumGru;i++){
    			  
    			   // One group object is built per request group, carrying its node and maximum
    			   // power. Its tramos are then appended in request order.
    			   CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(lista.getGrupo(i).getCodNodoAsociado(),
    			    	   lista.getGrupo(i).getPotenciaMaxima());              
	               //Tramos
    			   for (int j = 0; j < lista.getGrupo(i).getTramoCount(); j++) {
    				   // Same rule as in cargarEDescargo: the restoration tramo id survives only
    				   // with the feature flag on and a daily or weekend restoration code.
    				   if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && 
    						   incid.getCodigoReposicion()!=null && 
	            			   (incid.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicDiaria()) || 
	            					   (incid.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicFinSemana()))) ) {   
	            	   idDegeTramosRepos =lista.getGrupo(i).getTramo(j).getIdDegeTramosRepos();
	               }else {
	            	   idDegeTramosRepos = null;
	               }
	                   grupo.addTramo(new CenOpeInGeTramoData(
                               
                               lista.getGrupo(i).getTramo(j).getFechaInicio(),
                               lista.getGrupo(i).getTramo(j).getFechaFin(),                           
                               new Float(lista.getGrupo(i).getTramo(j).getPotenciaDisponible()),
                               lista.getGrupo(i).getTramo(j).getOrden(),
                               lista.getGrupo(i).getTramo(j).getEneIndisponible(),
                               idDegeTramosRepos
	                       ));
    			   }
    			   incidencia.addGrupo(grupo);
    		   }
              
    	   }
       }
       // descargo
       if (desc != null){
    	   idDegeDescargo = desc.getIdDegeDescargo();
       	   idDegeEstado = desc.getIdDegeEstado();
           // The comment is taken from the incidence, not the outage, and is copied only when
           // non-empty.
           if (incid.getComentario() != null && incid.getComentario().compareTo("")!=0) {
               desComentario = new String(incid.getComentario());
           }
           setFecHorActExtended(new Date(fecHorAct.getTime()));
           codUsuarioAct = new String (codUsuarioAct);
           codUsuarioComentario = new String (codUsuarioAct);
           optimistLock = desc.getOptimistLock();
       }

   }
    
    /**
     * Fills the outage fields and the _detalle group/tramo entries from an outage-registration
     * request.
     */
    private void cargarEDescargo(Request _rq, CenOpeRqHeaderData _header)
        throws
        InvalidRequest,
        IllegalArgumentException,
        GcqsQuerySystemException,
        SQLException,
        BusinessRuleException
    {
        String sTimeAux = null;
        String sTimeAux2 = null;  
        java.util.Date dFecAux = null;
        java.sql.Timestamp tsFecAux = null;
        // This instant marks "no date". A header date equal to it is treated like null and leaves
        // the matching Timestamp and text fields untouched.
        java.sql.Timestamp tsNula = java.sql.Timestamp.valueOf("1900-01-01 00:00:00");
        java.text.SimpleDateFormat sdDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.text.SimpleDateFormat sdDateFormat1 = new java.text.SimpleDateFormat("yyyy-MM-dd");
        
        // The request must be the outage-registration DOM implementation, or the cast fails.
        CenOpeDegeAltaRequestDOMImpl descAltaRq = (CenOpeDegeAltaRequestDOMImpl)_rq;

        ICenOpeDegeAltaRequest.Descargo refDescargo = null;
        ICenOpeDegeAltaRequest.ListaGrupos refListaGrupos = null;
        ICenOpeDegeAltaRequest.ListaGrupos.Grupo refGrupo = null;
        ICenOpeDegeAltaRequest.ListaGrupos.Grupo.Tramo refTramo = null;
        
        refDescargo = descAltaRq.getDescargo();

        desTrabajoARealizar = refDescargo.getDesTrabajoARealizar();

        dFecAux = refDescargo.getFecHorFinTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorFinTs = tsFecAux;
            sFecHorFinTs = new String(sdDateFormat.format(tsFecAux));
        }

        dFecAux = refDescargo.getFecHorIniTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorIniTs = tsFecAux;
            sFecHorIniTs = new String(sdDateFormat.format(tsFecAux));
        }
        	dFecAux = refDescargo.getFecHorFinIntTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorFinIntTs = tsFecAux;
            sFecHorFinIntTs = new String(sdDateFormat.format(tsFecAux));
        }
	
        dFecAux = refDescargo.getFecHorIniIntTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorIniIntTs = tsFecAux;
            sFecHorIniIntTs = new String(sdDateFormat.format(tsFecAux));
        }	
        
        if (refDescargo.getCodRepos() != null){
            this.codRepos = new String(refDescargo.getCodRepos());
        }

        // Restoration times are read only for a non-empty restoration code. An empty code is
        // stored as null, so later code sees a single "no restoration" value.
        if (this.codRepos != null && !this.codRepos.equals("")) {
            com.cydenex.ocen.util.TimeConverse tci = null;
            com.cydenex.ocen.util.TimeConverse tcf = null;

            sTimeAux=refDescargo.getFIRepos();
            if (sTimeAux!=null && sTimeAux.compareTo("")!=0){
                tci=new com.cydenex.ocen.util.TimeConverse(refDescargo.getFIRepos());
            }

            sTimeAux2=refDescargo.getFFRepos();
            if (sTimeAux2!=null && sTimeAux2.compareTo("")!=0){
                tcf=new com.cydenex.ocen.util.TimeConverse(refDescargo.getFFRepos());
            }

            // Any formatting or parsing failure is rethrown as IllegalArgumentException carrying
            // the original exception's text.
            try {
                if (tcf!=null && refDescargo.getFecHorFinRepos()!=null){
                    // The end date's day part and the FFRepos time text are joined with a space
                    // before parsing. A time text of "08:30" gives "<day> 08:30", and the time
                    // text must be one that DateConverse.stringLargerToDate accepts.
                    sFecHorFinReposTs = new String(sdDateFormat1.format(refDescargo.getFecHorFinRepos()))+" "+sTimeAux2;
                    fecHorFinReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorFinReposTs).getTime());
                }
                if (tci!=null && refDescargo.getFecHorIniRepos()!=null){
                    sFecHorIniReposTs = new String(sdDateFormat1.format(refDescargo.getFecHorIniRepos()))+" "+sTimeAux;
                    fecHorIniReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorIniReposTs).getTime());
                }
            }

            catch(Exception e){
                throw new IllegalArgumentException(e.toString());
            }
        }
        else {
            this.codRepos = null;
        }
        
        if (refDescargo.getCodNodoAsociado() != null){
            this.codNodoAsociado = new String(refDescargo.getCodNodoAsociado());
            
        }

        dFecAux = refDescargo.getFecHorIniRevTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorIniRevTs = tsFecAux;
            sFecHorIniRevTs = new String(sdDateFormat.format(tsFecAux));
        }

        dFecAux = refDescargo.getFecHorFinRevTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorFinRevTs = tsFecAux;
            sFecHorFinRevTs = new String(sdDateFormat.format(tsFecAux));
        }

        if (refDescargo.getNumMinRepEmerg() != null){
            setNumMinRepEmerg(refDescargo.getNumMinRepEmerg().longValue());
        }
        else{
            setNullNumMinRepEmerg();
        }

        // A missing relation id is stored as 0 rather than left unset.
        if (refDescargo.getIdIngeRelMotivoTipogr() == null){
            setIdIngeRelMotivoTipogr(0l);
        }
        else{
            setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr().longValue());
        }

        // An empty or null comment leaves any earlier desComentario in place.
        if (refDescargo.getDesComentario() != null && refDescargo.getDesComentario().compareTo("")!=0){    
            this.desComentario = new String(refDescargo.getDesComentario());
        }

        this.idDegeEstado = refDescargo.getIdDegeEstado();
        this.codUsuarioComentario = new String(refDescargo.getCodUsuSolicitud());        
       
        setFecHorActExtended(com.cydenex.ocen.operacion.helper.CenOpeComunHelper.getSystemDate(_header));
        // Precondition: _user must already be set through setUser, since the updating user is its
        // id and not the requesting user.
        this.codUsuarioAct = new String (new Long(_user.getId()).toString());
        this.codUsuSolicitud = new String (refDescargo.getCodUsuSolicitud());
        this.codUsuCambio = new String (refDescargo.getCodUsuSolicitud());
        // The request time and the change time both come from the system date set two lines above,
        // so they are always equal. This must stay after that call.
        this.fecHorSolicitudTs = new Timestamp(fecHorAct.getTime());
        this.fecHorCambioTs = new Timestamp(fecHorAct.getTime());
        // Timestamp.toString always adds a fraction, as in "...10:15:30.0". Keeping the first 19
        // characters leaves second precision, which matches the "yyyy-MM-dd HH:mm:ss" format used
        // for the other text dates.
        this.sFecHorSolicitudTs = new String(new java.sql.Timestamp(this.fecHorAct.getTime()).toString().substring(0,19));
        this.idDeinDescargo = refDescargo.getIdDeinDescargo();

        _usuario = new String(this.codUsuSolicitud);

        refListaGrupos = descAltaRq.getListaGrupos();
        
        // The group list must be present; a request without it fails here.
        int intNumDesc = refListaGrupos.getGrupoCount();

        // Set only for more than one group. With zero or one group the flag keeps its earlier
        // value, false on a new instance.
        if (intNumDesc > 1){
            indAgrupacion = true;
        }

        indModificable = true;

        _DescargoData descargo = null;  
        for (int intDescCount = 0; intDescCount < intNumDesc; intDescCount++){
            refGrupo = refListaGrupos.getGrupo(intDescCount);

            descargo = new _DescargoData();
            
            descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());
            descargo.setPotNominal(refGrupo.getPotNominal());
            descargo.setPotDisponible(0.0);

            int iNumTramos = 0;
         
            Vector vTramos = null;  
            iNumTramos = refGrupo.getTramoCount();
            // The tramo vector is created only when the group has tramos, so a group with none is
            // stored with a null tramo list rather than an empty one.
            if (iNumTramos > 0){
                vTramos = new Vector();
            }
            
            for (int i = 0; i < iNumTramos; i++){
                refTramo = refGrupo.getTramo(i);
                
                _TramoData tramo = new _TramoData();
                
                // Unlike the header dates, tramo dates get no null or sentinel check, so every
                // tramo must carry both a start and an end.
                dFecAux = refTramo.getFechaIniTramo();
                tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
                tramo.setFecHorIniTramo(tsFecAux);

                dFecAux = refTramo.getFechaFinTramo();
                tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
                tramo.setFecHorFinTramo(tsFecAux);

                tramo.setPotDisponible(refTramo.getPotDisponible());
                tramo.setPotIndisponible(refTramo.getPotIndisponible());
                tramo.setPotNominal(refGrupo.getPotNominal());
                tramo.setEneIndisponible(refTramo.getEneIndisponible());
                // A restoration tramo id is kept only when the feature flag is on and the
                // restoration code is the daily or weekend type. Otherwise it is cleared to null.
                if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && codRepos != null && 
                		(codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) || (codRepos.equals(CenOpeShared.getCodTipReposicFinSemana()))) ) {   
              	   tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
                 }else {
              	   tramo.setIdDegeTramosRepos(null);
                 }
                vTramos.addElement(tramo);
            }
            descargo.setTramos(vTramos);
            // Precondition: _detalle must already hold a Vector (see setDetalle). Each group in
            // the request appends exactly one entry, in request order.
            _detalle.addElement(descargo);
        }  
    }
    
    /**
     * Fills the report, sender, subject, body and receiver lists from a report-mailing request.
     */
    private void cargarReport(Request request, CenOpeRqHeaderData _header)
        throws
        InvalidRequest
    {
        CenOpeDeGeSendReportInRequestDOMImpl rq = (CenOpeDeGeSendReportInRequestDOMImpl)request;      
        ICenOpeDeGeSendReportInRequest.ReportData reportData = rq.getReportData();
        
        _report=reportData.getReport();
        
        _senderMail = reportData.getSender().getEmail();
        _idSenderMail = new Long(reportData.getSender().getIdEmail()).longValue();
        
        _subject=reportData.getSubject();
        _body=reportData.getBody();
        // Must run after _subject is assigned, because it rewrites only that field.
        setCompatibleISO();
        
        _receiversMail = new Vector();
        // The mail and id vectors are filled in the same receiver order, so index i in both refers
        // to the same receiver.
        for (int i=0; i< reportData.getReceivers().getReceiverCount(); i++){
            _receiversMail.add(reportData.getReceivers().getReceiver(i).getMail());
        }
        
        _idReceiversMail = new Vector();
        for (int i=0; i< reportData.getReceivers().getReceiverCount(); i++){
            _idReceiversMail.add(reportData.getReceivers().getReceiver(i).getIdEmail());
        }
        
        
        
    }
    
    /**
     * @return Vector
     */
    public Vector getDetalle() {
        return _detalle;
    }

    public void setDetalle(Vector d) {
        _detalle = d;
    }

    /**
     * @return User
     */
    public User getUser() {
        return _user;
    }

    /**
     * Only id and name are copied into a new User. Other attributes of the argument are not
     * carried over, and a null argument throws.
     */
    public void setUser(User u) {
        _user = new User();
        _user.setId(u.getId());
        _user.setName(u.getName());
    }
    
    /**
     * @return Country
     */
    public Country getCountry() {
        return _country;
    }

    /**
     * Only the country code is copied into a new Country.
     */
    public void setCountry(Country u) {
        _country = new Country();
        _country.setCountryCode(u.getCountryCode());
    }
    
    /**
     * @return Language
     */
    public Language getLanguage() {
        return _language;
    }

    /**
     * Only the language code is copied into a new Language.
     */
    public void setLanguage(Language u) {
        _language = new Language();
        _language.setLanguageCode(u.getLanguageCode());
    }
    
    
    /**
     * @return Profile
     */
    public Profile getProfile() {
        return _profile;
    }

    /**
     * Only the profile id is copied into a new Profile.
     */
    public void setProfile(Profile u) {
        _profile = new Profile();
        _profile.setId(u.getId());
    }

    /**
     * Acts only when _subject is non-null and writes the result back to _subject.
     */
    public void setCompatibleISO (){
     
		String newString="";
		boolean fin=false;
		if (_subject!=null){
			while (fin==false)
			{
				newString=_subject;
				newString=newString.replace('á','á');
				newString=newString.replace('é','é');
				newString=newString.replace('í','í');
				newString=newString.replace('ó','ó');
				newString=newString.replace('ú','ú');
				newString=newString.replace('Á','Á');
				newString=newString.replace('É','É');
				newString=newString.replace('Í','Í');
				newString=newString.replace('Ó','Ó');
				newString=newString.replace('Ú','Ú');

				if (newString.compareToIgnoreCase(_subject)==0)
				{
					_subject=newString;
					fin=true;
				}
			}
		}

	 }
    
    public long getIdCausa() {
       return idCausa;
    }
    
    public void setIdCausa(long idCausa) {
       this.idCausa = idCausa;
    }
  
    public long getOrigen() {
        return origen;
    }
  
    public void setOrigen(long Origen) {
    	this.origen=Origen;
    }
    
    public String getCodMotivacion() {
       return codMotivacion;
    }  

    public void setCodMotivacion(String codMotivacion) {
       this.codMotivacion = codMotivacion;
    }
  
    public void setNullCodMotivacion() {
       this.codMotivacion = null;
    }
    
    public Vector getCodMotivacionReg(){
		return _codMotivacionReg;
    }

    public void setCodMotivacionReg(Vector codMotivacionReg) {
        _codMotivacionReg = codMotivacionReg;
    }

}
