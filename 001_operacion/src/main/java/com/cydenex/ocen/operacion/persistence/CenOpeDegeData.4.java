package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeUpdateModRealeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeModifRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeUpdateModRealeRequest;
import com.cydenex.ocen.util.TimeConverse;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class CenOpeDegeData 
{
	//------------------------------------------------------------
	//----M E M B E R S
	//------------------------------------------------------------
	
	private java.sql.Timestamp fecHorIniRevTs; 
	private java.sql.Timestamp fecHorFinRevTs; 
	private String sFecHorIniRevTs;		
	private String sFecHorFinRevTs;	 	
	private long idDegeDescargo;
	private String codRepos;
	private Timestamp fecHorIniReposTs;
	private Timestamp fecHorFinReposTs;
    private String sFecHorIniReposTs;	
	private String sFecHorFinReposTs;
	private Timestamp fecHorIniTs;
	private Timestamp fecHorFinTs;
	private Timestamp fecHorIniIntTs;
	private Timestamp fecHorFinIntTs;
	private String sFecHorIniTs;
	private String sFecHorFinTs;
	private String sFecHorIniIntTs;	
	private String sFecHorFinIntTs;
	private boolean indModificable;

	private String desComentario;
	private String codUsuarioAct;
	private long optimistLock;
	private boolean indAgrupacion;
	
    private String codUsuarioComentario;
    private boolean diferido;

    private String desTrabajoARealizar;
    
    private Vector _detalle;
    
	/**
	 * Reads the id and lock value of a single descargo for deletion and stamps the update time
	 * from the system date. The request must implement ICenOpeDegeDelRequest, or the cast throws
	 * ClassCastException.
	 */
	private void cargarBDescargo(Request rq, CenOpeRqHeaderData header)
								throws InvalidRequest,
									   GcqsQuerySystemException,
									   java.sql.SQLException,
									   BusinessRuleException
	{
		ICenOpeDegeDelRequest descDelRq = (ICenOpeDegeDelRequest)rq;
 		ICenOpeDegeDelRequest.CenOpeDegeDelList descDelList = null;
		ICenOpeDegeDelRequest.CenOpeDegeDelList.DegeDelReg descReg = null;

		descDelList = descDelRq.getCenOpeDegeDelList();
		descReg = descDelList.getDegeDelReg();
		this.idDegeDescargo = descReg.getIdDegeDescargo();	
		this.optimistLock = descReg.getOptimistLock();		
		this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
		
	}

	/**
	 * Each entry overwrites idDegeDescargo, so after the loop it holds the last entry's id.
	 * checkModReale keeps the last non-null value. Zero entries change nothing.
	 */
	private void cargarModReale(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest
	{
		CenOpeDegeUpdateModRealeRequestDOMImpl descModifRq = 
					(CenOpeDegeUpdateModRealeRequestDOMImpl)rq;
		ICenOpeDegeUpdateModRealeRequest.Descargo refDescargo = null;
		for (int i = 0; i < descModifRq.getDescargoCount(); i++) {
			refDescargo = descModifRq.getDescargo(i);
			this.idDegeDescargo = refDescargo.getIdDegeDescargo();
			if (refDescargo.getCheckModInge() != null)
				this.setCheckModReale(refDescargo.getCheckModInge());
		}
	}

	/**
	 * Fills this object and _detalle from a modification request. Most optional fields are set
	 * only when present, and some use explicit null setters. Reads stored descargo and tramo rows
	 * through the header connection.
	 */
	private void cargarMDescargo(Request rq, CenOpeRqHeaderData header) 
		throws	InvalidRequest, 
				java.lang.IllegalArgumentException,
				GcqsQuerySystemException,
				java.sql.SQLException,
				BusinessRuleException
	{
		String sTimeAux=null;
		String sTimeAux2=null;
    java.util.Date dFecAux = null;	   // Auxiliary date
		Timestamp tsFecAux = null;      // Auxiliary timestamp
		// Sentinel date that stands for "no date"
		java.sql.Timestamp tsNula = java.sql.Timestamp.valueOf("1900-01-01 00:00:00");
	  SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  	SimpleDateFormat sdDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");   		
	  		
		CenOpeDegeModifRequestDOMImpl descModifRq = (CenOpeDegeModifRequestDOMImpl)rq;
		ICenOpeDegeModifRequest.Descargo refDescargo = null;
		ICenOpeDegeModifRequest.ListaGrupos refListaGrupos = null;
		ICenOpeDegeModifRequest.ListaGrupos.Grupo refGrupo = null;
		ICenOpeDegeModifRequest.ListaGrupos.Grupo.Tramo refTramo = null;

		refDescargo = descModifRq.getDescargo();
        	
        desTrabajoARealizar = refDescargo.getDesTrabajoARealizar();
			
		// The comment text is read only when a comment id is present. Without one, only the id is
		// nulled and desComentario keeps its value.
		if( refDescargo.getIdDegeComentario() != null )
		{
			this.setIdDegeComentario( refDescargo.getIdDegeComentario() );
			if( refDescargo.getDesComentario() != null )
				this.desComentario = refDescargo.getDesComentario();
			else	
				this.setNullDesComentario();
		}
		else
			this.setNullIdDegeComentario();
			
		// A missing cause is stored as 0, not null; the motive id below follows the same rule.
		if (refDescargo.getIdCausa() == null)
			this.setIdCausa(0);
		else
			this.setIdCausa(refDescargo.getIdCausa());
			
		if (refDescargo.getCodMotivacion() != null)
			this.setCodMotivacion(refDescargo.getCodMotivacion());
		
		// CAMPOS FECHAS
		dFecAux = refDescargo.getFecHorFinTs();
		// A null date, or one equal to the 1900 sentinel, leaves both the Timestamp and its
		// 19-character "yyyy-MM-dd HH:mm:ss" string untouched. The same rule applies to every
		// header date below.
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorFinTs = tsFecAux;
			this.sFecHorFinTs=new String(sdDateFormat.format(tsFecAux));  
		}

		dFecAux = refDescargo.getFecHorIniTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorIniTs = tsFecAux;
			sFecHorIniTs=new String(sdDateFormat.format(tsFecAux));
		}
		if (refDescargo.getDiferible() != null)
			this.diferido = refDescargo.getDiferible();
		dFecAux = refDescargo.getFecHorFinIntTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorFinIntTs = tsFecAux;
			sFecHorFinIntTs=new String(sdDateFormat.format(tsFecAux));
		}

		dFecAux = refDescargo.getFecHorIniIntTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorIniIntTs = tsFecAux;
			sFecHorIniIntTs=new String(sdDateFormat.format(tsFecAux));
		}

		// codRepos is copied even when null or empty. The tramo loop below reads it to decide
		// whether reposition tramo ids are kept.
		this.codRepos=refDescargo.getCodRepos();

		if (refDescargo.getCodRepos()!=null && refDescargo.getCodRepos().compareTo("")!=0)    //Hay tipo de reposicion
		{	
			TimeConverse tci = null;
			TimeConverse tcf = null;
			
			sTimeAux = refDescargo.getFIRepos();
			// tci and tcf serve here only as markers that a non-empty time string was sent. A
			// missing time skips that bound even if its date is present.
			if (sTimeAux != null && sTimeAux.compareTo("") != 0)
				tci = new TimeConverse(refDescargo.getFIRepos());

			sTimeAux2 = refDescargo.getFFRepos();
			if (sTimeAux2 != null && sTimeAux2.compareTo("") != 0)
				 tcf = new TimeConverse(refDescargo.getFFRepos());

				try
				{ 
					// The end is handled before the start, so a bad end time also leaves the start
					// reposition fields unset.
					if (tcf!=null && refDescargo.getFecHorFinRepos()!=null)
					{
						// The date part of the request date is joined with the raw time string
						// before parsing. For example, a "yyyy-MM-dd" date plus a time of "08:30"
						// gives "yyyy-MM-dd 08:30". The string field is set before parsing, so a
						// failed parse leaves it filled and the timestamp unset.
						sFecHorFinReposTs= new String( sdDateFormat1.format(refDescargo.getFecHorFinRepos()) )+" "+sTimeAux2;
						this.fecHorFinReposTs= new Timestamp( DateConverse.stringLargerToDate(sFecHorFinReposTs).getTime());
					}

					if (tci!=null && refDescargo.getFecHorIniRepos()!=null)
					{
						sFecHorIniReposTs= new String( sdDateFormat1.format(refDescargo.getFecHorIniRepos()) )+" "+sTimeAux;
						this.fecHorIniReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorIniReposTs).getTime()); 
					}

				}catch(Exception e)
				{
					e.printStackTrace();
					// Any failure here, including a parse error, leaves the method as
					// IllegalArgumentException carrying the original exception's text.
					throw new java.lang.IllegalArgumentException(e.toString());    
				}
		}

		dFecAux = refDescargo.getFecHorIniRevTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorIniRevTs = tsFecAux;
			sFecHorIniRevTs=new String(sdDateFormat.format(tsFecAux));
		}

		dFecAux = refDescargo.getFecHorFinRevTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorFinRevTs = tsFecAux;
			sFecHorFinRevTs=new String(sdDateFormat.format(tsFecAux));  
		}	

		if (refDescargo.getNumMinRepEmerg() != null) {			
			this.setNumMinRepEmerg(refDescargo.getNumMinRepEmerg());
		}
		else{
			this.setNullNumMinRepEmerg();
		}

		if (refDescargo.getIdIngeRelMotivoTipogr() == null)
			this.setIdIngeRelMotivoTipogr(0);
		else
			this.setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr());

		 if (CenOpeShared.getOpeActivateOrigenIngeDege()){
			if (refDescargo.getOrigen() != null){
				       this.setOrigen(refDescargo.getOrigen());} 
		   }
		
		   if (refDescargo.getNota() != null){
			   this.setNota(refDescargo.getNota());} 
		   if (refDescargo.getFecNota() != null){
			   this.setFecNota(new Timestamp (refDescargo.getFecNota().getTime()));} 
		   if (refDescargo.getFecFinNota() != null){
			   this.setFecFinNota(new Timestamp (refDescargo.getFecFinNota().getTime()));}
			   
			if (CenOpeShared.getOpeActivaFlagCamposExtra()){ // obtener valores flag extra
				if (refDescargo.getConsecuencia() != null){
					this.setConsecuencia(refDescargo.getConsecuencia());} 
				if (refDescargo.getDuracion() != null){
					this.setDuracion(refDescargo.getDuracion());} 
				if (refDescargo.getPreaviso() != null){
					this.setPreaviso(refDescargo.getPreaviso());} 
				if (refDescargo.getCondicionEsp() != null){
					this.setCondicionEsp(refDescargo.getCondicionEsp());}
				if (refDescargo.getCondicionPrev() != null){
					this.setCondicionPrev(refDescargo.getCondicionPrev());}
				if (refDescargo.getCondicionFin() != null){
					this.setCondicionFin(refDescargo.getCondicionFin());}
				if (refDescargo.getAfectaComent() != null){
					this.setAfectaComent(refDescargo.getAfectaComent());}
				if (refDescargo.getAfectaGrupos() != null){
					this.setAfectaGrupos(refDescargo.getAfectaGrupos());}
				if (refDescargo.getNecGestionable() != null){
					this.setNecGestionable(refDescargo.getNecGestionable());}
				if (refDescargo.getNecDiurnos() != null){
					this.setNecDiurnos(refDescargo.getNecDiurnos());}
				if (refDescargo.getNecLaborable() != null){
					this.setNecLaborable(refDescargo.getNecLaborable());}	
		   }

			if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
				if (refDescargo.getEquipoPrincipal() != null){ 
					this.setEquipamientoPrincipal(refDescargo.getEquipoPrincipal());  } 
			}
			if (refDescargo.getCargarCentral() != null) {
				this.setCargarCentral(refDescargo.getCargarCentral());
			}
			else{
				this.setNullCargarCentral();
			}
			
    		if (CenOpeShared.getDegeDatosOns().equals(true)){
    			if (refDescargo.getOns() != null) {
    				this.setOns(refDescargo.getOns());
    			} 
    			else{
    				this.setNullOns();
    			}	
    		}
    		if (CenOpeShared.getDegeDatosOns().equals(true)){
    			if (refDescargo.getCodNaturaleza() != null) {
    				this.setCodNaturaleza(refDescargo.getCodNaturaleza());
    			} 
    			else{
    				this.setNullCodNaturaleza();
    			}
    		}
    		// Unlike the other three ONS fields, a missing intervention type does not null the
    		// stored value.
    		if (CenOpeShared.getDegeDatosOns().equals(true)){
    			if (refDescargo.getCodTipoIntervencion() != null) {
    				this.setCodTipoIntervencion(refDescargo.getCodTipoIntervencion());		  
    			}
    		}
    		if (CenOpeShared.getDegeDatosOns().equals(true)){
    			if (refDescargo.getCodCaracterizacion() != null) {
    				this.setCodCaracterizacion(refDescargo.getCodCaracterizacion());
    			}
    			else{
    				this.setNullCodCaracterizacion();
    			}
    		}
	     if (CenOpeShared.getOpeHistoricoAlteraciones()) {
	    	 if (refDescargo.getCambios() != null) {
	    		 this.setCambios(refDescargo.getCambios());	 }
	    	 
		 }
	       if (CenOpeShared.getOpePeriodicidade()) {
				if (refDescargo.getReposEmerg() != null) {
		    	 this.setCodReposEmerg(refDescargo.getReposEmerg());	 
		     }
	       	}

		    if (CenOpeShared.getOpeInformeIntervenciones()) {
		    	if (refDescargo.getCambioTrabajo() != null) {	    		
		    		this.setCambioTrabajo(refDescargo.getCambioTrabajo());
		    	}

		    	if (refDescargo.getCambioDatosEjec() != null) {		    	
		    		this.setCambioDatosEjec(refDescargo.getCambioDatosEjec());
		    	}
		    	
		    	if (refDescargo.getCambioDatosOns() != null) {		    		
		    		this.setCambioDatosOns(refDescargo.getCambioDatosOns());
		    	}
		    	
		    	if (refDescargo.getCambioCausa() != null) {
			    	 this.setCambioCausa(refDescargo.getCambioCausa());    
			     }
		    }

		    if (refDescargo.getCodClaseTrab() !=null){
		    	this.setCodClaseTrab(refDescargo.getCodClaseTrab());	    
		    }
			if (refDescargo.getCodTipoTrab() !=null){
				this.setCodTipoTrab(refDescargo.getCodTipoTrab());	    
			}

		    if (refDescargo.getRecursoExt() !=null){
		    	this.setRecursoExt( refDescargo.getRecursoExt() );	    
		    }
		    	  
		    if(CenOpeShared.getOpeActResponsableDeges()){			
		    	if(refDescargo.getResponsable() == null)
					this.setNullResponsable();
				else			
					this.setResponsable(refDescargo.getResponsable()); 
				if(refDescargo.getTelefono() == null)
					this.setNullTelefono();
				else				
					this.setTelefono(refDescargo.getTelefono());  
			}		
			
	       // An explicit flag in the request wins. Otherwise, with the relevance option on, the
	       // stored descargo's value is kept, and a null stored value leaves the field untouched.
	       // With the option off, relevance is set to null.
	       if (refDescargo.existsFlgRelevante()){
	           this.setRelevante(refDescargo.getFlgRelevante());
	       }else{
	    	   if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
	    	  		CenopeDegeDescargos	pDege = CenopeDegeDescargos.read(header.getConn(),refDescargo.getIdDegeDescargo());
	    	  		if (!pDege.isNullRelevante()){
	    	  			this.setRelevante(pDege.getRelevante());
	    	  		}	   		
	    	   }
	    	   else{
	               this.setNullRelevante();
	           }  
	       }
	       	 
			 this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			 // The request must carry the update user: new String on null throws
			 // NullPointerException. The same user also becomes the comment user.
			 this.codUsuarioAct = new String(refDescargo.getCodUsuarioAct());
			 this.codUsuarioComentario = new String(refDescargo.getCodUsuarioAct());
			 this.optimistLock = refDescargo.getOptimistLock();			 
			 this.idDegeDescargo = refDescargo.getIdDegeDescargo();
			 
			 if (refDescargo.getNeomante() == null)
				 this.setNullNeomante();
			 else	
				 this.setNeomante(refDescargo.getNeomante());
			 
		     refListaGrupos = descModifRq.getListaGrupos();
		     // indAgrupacion is set only when there is more than one group; with zero or one group
		     // it keeps its current value.
		     int intNumDesc =refListaGrupos.getGrupoCount();
		     if(intNumDesc > 1)
		    	 this.indAgrupacion=true;
		     
		     // Any descargo loaded through a modification request is marked modifiable.
		     this.indModificable=true;
		     _DescargoData descargo=null;
		     for(int intDescCount=0; intDescCount < intNumDesc; intDescCount++ )
		     {
		         refGrupo = refListaGrupos.getGrupo(intDescCount);
		         descargo = new _DescargoData(); 
		         descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());		       
		         descargo.setPotDisponible(refGrupo.getPotDisponible());
		         descargo.setIdDegeDetalle(refGrupo.getIdDegeDetalle());
		                
		         Vector vTramos = null;
		         int iNumTramos=0; 
		         iNumTramos=refGrupo.getTramoCount();
		         
		         // A group with zero tramos gets a null tramo vector, not an empty one.
		         if(iNumTramos>0)
		        	 vTramos = new Vector();
		         
		         for(int i =0; i < iNumTramos; i++)
		         {
		        	 refTramo=refGrupo.getTramo(i);
		        	 _TramoData tramo=new _TramoData();
		        	 
		        	 
		        	 dFecAux = refTramo.getFechaIniTramo();
		        	 // Tramo dates get no null or sentinel check: each tramo must carry both
		        	 // dates, or getTime throws NullPointerException.
		        	 tsFecAux = new Timestamp( dFecAux.getTime() );
		        	 tramo.setFecHorIniTramo(tsFecAux);
		             
		             dFecAux = refTramo.getFechaFinTramo();
		             tsFecAux = new Timestamp( dFecAux.getTime() );
		        	 tramo.setFecHorFinTramo(tsFecAux);
		             
		             tramo.setPotDisponible(refTramo.getPotDisponible());
		             tramo.setPotIndisponible(refTramo.getPotIndisponible());
		             tramo.setEneIndisponible(refTramo.getEneIndisponible());
		             // The inspection type is copied only when that option is active, even if the
		             // request sends it.
		             if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
		            	 tramo.setTipoInspeccion(refTramo.getTipoInspeccion());
		             }
		             tramo.setPotNominal(refTramo.getPotNominal());
		             
		             if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()){
		            	 // Vapor and accumulation values are copied only when the request includes
		            	 // them.
		            	 if (refTramo.existsVapor()){
		            		 tramo.setVapor(refTramo.getVapor());
		            	  }
		            	 if (refTramo.existsAcum()){
		            		 tramo.setAcum(refTramo.getAcum());
		            	 }  		 
		             }
		             // getIdDegeTramos throws InvalidRequest when the request has no tramo id, so
		             // that case counts as a new tramo with no stored row to read.
		             boolean bExistIdDegeTramos = false;
		             try {
		            	 bExistIdDegeTramos = refTramo.getIdDegeTramos() != null;
		             } catch (InvalidRequest ex) {
		            	 bExistIdDegeTramos = false;
		             }
		             // For an existing tramo, the terna and GIS fields are not in the request, so
		             // they are copied from the stored tramo row; each field is copied only when
		             // it is not null there.
		             if (bExistIdDegeTramos){
		            	 tramo.setIdDegeTramo(refTramo.getIdDegeTramos());
		            	 CenopeDegeTramos pCenopeDegeTramos = null;
		            	 pCenopeDegeTramos = CenopeDegeTramos.read(header.getConn(), refTramo.getIdDegeTramos());
		            	 if (pCenopeDegeTramos != null){
			            	 if (!pCenopeDegeTramos.isNullIdTerna()){
			            		 tramo.setIdTerna(pCenopeDegeTramos.getIdTerna());
			            	 }
			            	 if (!pCenopeDegeTramos.isNullTipoIndGis()){
			            		 tramo.setTipoIndGis(pCenopeDegeTramos.getTipoIndGis());
			            	 }
			            	 if (!pCenopeDegeTramos.isNullStatusIndGis()){
			            		 tramo.setStatusIndGis(pCenopeDegeTramos.getStatusIndGis());
			            	 }
			            	 if (!pCenopeDegeTramos.isNullTipoFermataTempo()){
			            		 tramo.setTipoFermataTempo(pCenopeDegeTramos.getTipoFermataTempo());
			            	 }
		            	 }
		             }
		             // Reposition tramo ids are only kept for daily or weekend reposition types
		             if ( CenOpeShared.getActivarGestionIndispTiempoReposicion() 
		            	  && (codRepos != null && 
		            	  (codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) || codRepos.equals(CenOpeShared.getCodTipReposicFinSemana()) ))) {
		            	 tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
		             }
		             else {
		            	 // Reposition tramo ids are cleared, not merely skipped, so a non-daily or
		            	 // non-weekend type never keeps one.
		            	 tramo.setIdDegeTramosRepos(null);
		             }
		             
		             vTramos.addElement(tramo);
		         }
		         descargo.setTramos(vTramos);
		         // _detalle must be non-null before this method runs. Each call appends, so
		         // calling twice duplicates the groups.
		         _detalle.addElement(descargo);
		     }
      
	}



}
