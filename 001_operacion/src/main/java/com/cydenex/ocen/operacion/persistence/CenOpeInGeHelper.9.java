package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Writes snapshots of an incidence and its tramos into the change history tables, and inserts
 * incidence comments.
 */
public class CenOpeInGeHelper 
{

	/**
	 *Metodo para guardar los datos en las tablas historicas de cambios 
	 * en las incidencias
	 */
	static public void guardarEnHistorico(Connection con,
	                                       long idIncidencia, String usuarioAct, 
	                                       java.util.Date dFechaActual,
	                                       boolean cambiosCampos, long cambioTrabajo,
	                                       long cambioDatosEjec, long cambioDatosOns,
	                                       long cambioCausa)                                       
	                            		 throws SQLException, CenBusinessRuleException
	{
		CenopeIngeCambiosInc cambiosInc = new CenopeIngeCambiosInc();
		//Obtenemos la incidencia
	    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, idIncidencia);
	    //Insertamos el cambio
	    cambiosInc.newId(con);
	    cambiosInc.setIdIngeIncidencia(idIncidencia);
	    if (incidencia.isNullIdIngeRelMotivoTipogr())
	    	cambiosInc.setNullIdIngeRelMotivoTipogr();
	    else
	      cambiosInc.setIdIngeRelMotivoTipogr(incidencia.getIdIngeRelMotivoTipogr());
	    // The header row and all its detail rows take their change time from the same
	    // dFechaActual. This keeps one change's header and details on one matching timestamp.
	    cambiosInc.setFecHorCambioTs(new java.sql.Timestamp(dFechaActual.getTime()));
	    if (incidencia.isNullCodRepos())
	    	cambiosInc.setNullCodRepos();
	    else
	      cambiosInc.setCodRepos(incidencia.getCodRepos());
	    if (!incidencia.isNullFecHorIniReposTs())
	    {
	    	cambiosInc.setFecHorIniReposTs(incidencia.getFecHorIniReposTs());
	    }
	    else
	    	cambiosInc.setNullFecHorIniReposTs();
	    if (!incidencia.isNullFecHorFinReposTs())
	    {
	      cambiosInc.setFecHorFinReposTs(incidencia.getFecHorFinReposTs());
	  	}
	    else
	    	cambiosInc.setNullFecHorFinReposTs();
	    if (incidencia.isNullNumMinRepEmerg())
	    	cambiosInc.setNullNumMinRepEmerg();
	    else
	      cambiosInc.setNumMinRepEmerg(incidencia.getNumMinRepEmerg());
	    if (!incidencia.isNullFecHorIniTs())
	    {
	    	cambiosInc.setFecHorIniTs(incidencia.getFecHorIniTs());
	    }
	    else
	    	cambiosInc.setNullFecHorIniTs();
	    if (!incidencia.isNullFecHorFinTs())
	    {	
	     cambiosInc.setFecHorFinTs(incidencia.getFecHorFinTs());
	    }
	    else
	    	cambiosInc.setNullFecHorFinTs();
	    if (!incidencia.isNullFecHorIniRevTs())
	    {
	      cambiosInc.setFecHorIniRevTs(incidencia.getFecHorIniRevTs());
	    }
	    else
	    	cambiosInc.setNullFecHorIniRevTs();
	    if (!incidencia.isNullFecHorFinRevTs())
	    {
	      cambiosInc.setFecHorFinRevTs(incidencia.getFecHorFinRevTs());
	    }
	    else
	    	cambiosInc.setNullFecHorFinRevTs();
	    if (incidencia.isNullIndVmDiaria())
	    	cambiosInc.setNullIndVmDiaria();
	    else
	      cambiosInc.setIndVmDiaria(incidencia.getIndVmDiaria());
	    if (incidencia.isNullIndVmIntradiaria())
	    	cambiosInc.setNullIndVmIntradiaria(); 
	    else
	      cambiosInc.setIndVmIntradiaria(incidencia.getIndVmIntradiaria());
	    if (incidencia.isNullIndVmSecundaria())
	    	cambiosInc.setNullIndVmSecundaria();
	    else
	      cambiosInc.setIndVmSecundaria(incidencia.getIndVmSecundaria());
	    if (incidencia.isNullIndVmDesvios())
	    	cambiosInc.setNullIndVmDesvios();
	    else
	      cambiosInc.setIndVmDesvios(incidencia.getIndVmDesvios());
	    if (incidencia.isNullIndVmTerciaria())
	    	cambiosInc.setNullIndVmTerciaria(); 
	    else
	      cambiosInc.setIndVmTerciaria(incidencia.getIndVmTerciaria());
	    if (incidencia.isNullCodMargenSust())
	    	cambiosInc.setNullCodMargenSust();
	    else
	      cambiosInc.setCodMargenSust(incidencia.getCodMargenSust());
	    if (incidencia.isNullCodNota())
	    	cambiosInc.setNullCodNota(); 
	    else
	      cambiosInc.setCodNota(incidencia.getCodNota());
	    if (incidencia.isNullCodLimitacion())
	    	cambiosInc.setNullCodLimitacion();
	    else
	      cambiosInc.setCodLimitacion(incidencia.getCodLimitacion());
	    if (incidencia.isNullDesTrabajoARealizar())
	    	cambiosInc.setNullDesTrabajoARealizar();
	    else
	      cambiosInc.setDesTrabajoARealizar(incidencia.getDesTrabajoARealizar());
	    // Origin, the note fields, the principal equipment and the ONS codes are only copied when
	    // the incidence has a cause. Otherwise they stay unset on the new history row.
	    if (incidencia.isNullIdCausa())
	    	cambiosInc.setNullIdCausa();
	    else
	    {
	      cambiosInc.setIdCausa(incidencia.getIdCausa());	      
	      if (incidencia.isNullOrigen())
	        cambiosInc.setNullOrigen();
	      else  
	        cambiosInc.setOrigen(incidencia.getOrigen());
	      if (incidencia.getNotaEjercicio() != null)
	        cambiosInc.setNotaEjercicio(incidencia.getNotaEjercicio());
	      else
	        cambiosInc.setNullNotaEjercicio();
	      if (incidencia.getFecNotaTs() != null)
	        cambiosInc.setFecNotaTs(incidencia.getFecNotaTs());
	      else
	        cambiosInc.setNullFecNotaTs();
	      if (incidencia.getFecFinNotaTs() != null)
	        cambiosInc.setFecFinNotaTs(incidencia.getFecFinNotaTs());
	      else
	        cambiosInc.setNullFecFinNotaTs();
  	      // Fields in this block are set only when the option is on and the incidence has a value.
  	      // They are never set to null explicitly.
  	      if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal() &&
	        (!incidencia.isNullEquipoPrincipal()))
	       cambiosInc.setEquipoPrincipal(incidencia.getEquipoPrincipal());
	    
	      if (CenOpeShared.getOpeIngeDatosOns()){
		     if (!incidencia.isNullCodNaturaleza())	
		      cambiosInc.setCodNaturaleza(incidencia.getCodNaturaleza());
		     if (!incidencia.isNullCodTipoIntervencion())	
		      cambiosInc.setCodTipoIntervencion(incidencia.getCodTipoIntervencion());
		     if (!incidencia.isNullCodCaracterizacion())
		      cambiosInc.setCodCaracterizacion(incidencia.getCodCaracterizacion());
		  }
	    }
	    // The change flags are set only when the option is active and the caller reports field
	    // changes. Only the value 1 means true, so 0, 2 or -1 all give false.
	    if (CenOpeShared.getOpeInformeIntervenciones() && (cambiosCampos))
	    {
	    	if(cambioTrabajo==1)cambiosInc.setCambioTrabajo(true);
	    	else cambiosInc.setCambioTrabajo(false);
	    	
	    	if(cambioDatosEjec==1)cambiosInc.setCambioDatosEjec(true);
	    	else cambiosInc.setCambioDatosEjec(false);
	    	
	    	if(cambioDatosOns==1)cambiosInc.setCambioDatosOns(true);
	    	else cambiosInc.setCambioDatosOns(false);
	    	
	    	if(cambioCausa==1)cambiosInc.setCambioCausa(true);
	    	else cambiosInc.setCambioCausa(false);
	    	
	    }
	    if (CenOpeShared.getOpeIngeDegeActFlagRelevante() &&
	            !incidencia.isNullRelevante())
	    	cambiosInc.setRelevante(incidencia.getRelevante());
	    // These fields are copied only when present, so a null in the incidence leaves them unset
	    // on the new history row.
	    if (!incidencia.isNullIndInterrupcion())
		    cambiosInc.setIndInterrupcion(incidencia.getIndInterrupcion());
	    if (!incidencia.isNullCodTipoInterrupcion())
		    cambiosInc.setCodTipoInterrupcion(incidencia.getCodTipoInterrupcion());
	    if (!incidencia.isNullNeomante())
		    cambiosInc.setNeomante(incidencia.getNeomante());
	    
	    // The same user is stored as both the updating user and the user who made the change.
	    cambiosInc.setCodUsuarioAct(usuarioAct);
        cambiosInc.setCodUsuCambio(usuarioAct);
	    cambiosInc.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
	    // The header is inserted before the details, which carry its id in setIdIngeCambiosInc.
	    cambiosInc.insert(con);
	    
	    // One detail row is written per tramo of the incidence. An incidence with no tramos gets a
	    // header row only.
	    Vector v = CenopeIngeTramos.search(con, "ID_INGE_INCIDENCIA="+idIncidencia, "");
  	    for (int i = 0; i < v.size(); i++)
        {
  	      CenopeIngeTramos tramo = (CenopeIngeTramos)v.elementAt(i);
	      CenopeIngeCambiosDet cambiosDet = new CenopeIngeCambiosDet();
	      cambiosDet.newId(con);
	      cambiosDet.setIdIngeCambiosInc(cambiosInc.getIdIngeCambiosInc());
	      cambiosDet.setIdIngeIncidencia(tramo.getIdIngeIncidencia());
	      cambiosDet.setFecHorIniTs(tramo.getFecHorIniTs());
	      cambiosDet.setFecHorFinTs(tramo.getFecHorFinTs());
	      cambiosDet.setPotDisponible(tramo.getPotDisponible());
	      cambiosDet.setIdIngeDetalle(tramo.getIdIngeDetalle());
	      cambiosDet.setFecHorCambioTs(new java.sql.Timestamp(dFechaActual.getTime()));
	      cambiosDet.setCodUsuarioAct(usuarioAct);
	      cambiosDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
	      cambiosDet.setIdIngeTramos(tramo.getIdIngeTramos());
	      cambiosDet.setEneIndisponible(tramo.getEneIndisponible());
	      // The execution agreement is only copied when the technical unavailability option is on
	      // and the tramo has a value.
	      if(CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica())
	      {
	    	  if (!tramo.isNullAcuerdoEjecucion())
	  	    	cambiosDet.setAcuerdoEjecucion(tramo.getAcuerdoEjecucion());
	      }
	      // Potencia indisponible, Acum y vapor
	      if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
		      if (!tramo.isNullPotIndisponible()) 
		        cambiosDet.setPotIndisponible(tramo.getPotIndisponible());
		      if (!tramo.isNullAcum()) 
			    cambiosDet.setAcum(tramo.getAcum());
		      if (!tramo.isNullVapor())
		        cambiosDet.setVapor(tramo.getVapor());
		    }
	      cambiosDet.insert(con);
        }
	}
	
    /**
	 * Modificar el historico de una Incidencia
	 */ 
	static public void modificarEnHistorico(Connection con,
   											 CenopeIngeIncidencias incidencia,
   											 java.util.Date dFechaActual, 
   											 long cambioTrabajo, long cambioDatosEjec,
   											 long cambioDatosOns, long cambioCausa)
   											throws GcgcCorruptedRegisterException, SQLException, CenBusinessRuleException
	{
	   	// Picks the history row of this incidence with the latest change time. If two rows share
	   	// that latest time, both are returned, and only the first one found is updated below.
	   	String where = new StringBuilder()
		   		.append(new String("ID_INGE_INCIDENCIA = "))
		   		.append(incidencia.getIdIngeIncidencia())
		   		.append(" AND FEC_HOR_CAMBIO_TS = (SELECT MAX(FEC_HOR_CAMBIO_TS) FROM CENOPE_INGE_CAMBIOS_INC ")
		   		.append(" WHERE ID_INGE_INCIDENCIA = ").append(incidencia.getIdIngeIncidencia()).append(")").toString();
		Vector resul = CenopeIngeCambiosInc.search(con, where, "");
		// When the incidence has no history row yet, nothing is written at all. This method never
		// creates the first snapshot.
		if (resul !=null && resul.size() >0)
		{
			// Only the first matching row is modified.
			CenopeIngeCambiosInc cambiosInc = (CenopeIngeCambiosInc)resul.elementAt(0);
		    if (incidencia.isNullIdIngeRelMotivoTipogr())
		        cambiosInc.setNullIdIngeRelMotivoTipogr();
		      else
		      	cambiosInc.setIdIngeRelMotivoTipogr(incidencia.getIdIngeRelMotivoTipogr());
		      if (incidencia.isNullCodRepos())
		    	  cambiosInc.setNullCodRepos();
		      else
		        cambiosInc.setCodRepos(incidencia.getCodRepos());
		      if (!incidencia.isNullFecHorIniReposTs())
	    	     cambiosInc.setFecHorIniReposTs(incidencia.getFecHorIniReposTs());
		      else
		    	  cambiosInc.setNullFecHorIniReposTs();
		      if (!incidencia.isNullFecHorFinReposTs())
		    	  cambiosInc.setFecHorFinReposTs(incidencia.getFecHorFinReposTs());
		      else
		    	  cambiosInc.setNullFecHorFinReposTs();
		      if (incidencia.isNullNumMinRepEmerg())
		    	  cambiosInc.setNullNumMinRepEmerg();
		      else
		        cambiosInc.setNumMinRepEmerg(incidencia.getNumMinRepEmerg());
              if (!incidencia.isNullFecHorIniTs())
	    	     cambiosInc.setFecHorIniTs(incidencia.getFecHorIniTs());
		      else
		    	  cambiosInc.setNullFecHorIniTs();
		      if (!incidencia.isNullFecHorFinTs())
		    	  cambiosInc.setFecHorFinTs(incidencia.getFecHorFinTs());
		      else
		    	  cambiosInc.setNullFecHorFinTs();
		      if (!incidencia.isNullFecHorIniRevTs())
		    	  cambiosInc.setFecHorIniRevTs(incidencia.getFecHorIniRevTs());
		      else
		    	  cambiosInc.setNullFecHorIniRevTs();
		      if (!incidencia.isNullFecHorFinRevTs())
		    	  cambiosInc.setFecHorFinRevTs(incidencia.getFecHorFinRevTs());
		      else
		    	  cambiosInc.setNullFecHorFinRevTs();
		      if (incidencia.isNullIndVmDiaria())
		    	  cambiosInc.setNullIndVmDiaria();
		      else
		        cambiosInc.setIndVmDiaria(incidencia.getIndVmDiaria());
		      if (incidencia.isNullIndVmIntradiaria())
		    	  cambiosInc.setNullIndVmIntradiaria(); 
		      else
		        cambiosInc.setIndVmIntradiaria(incidencia.getIndVmIntradiaria());
		      if (incidencia.isNullIndVmSecundaria())
		    	  cambiosInc.setNullIndVmSecundaria();
		      else
		        cambiosInc.setIndVmSecundaria(incidencia.getIndVmSecundaria());
		      if (incidencia.isNullIndVmDesvios())
		    	  cambiosInc.setNullIndVmDesvios();
		      else
		        cambiosInc.setIndVmDesvios(incidencia.getIndVmDesvios());
		      if (incidencia.isNullIndVmTerciaria())
		    	  cambiosInc.setNullIndVmTerciaria(); 
		      else
		        cambiosInc.setIndVmTerciaria(incidencia.getIndVmTerciaria());
		      if (incidencia.isNullCodMargenSust())
		    	  cambiosInc.setNullCodMargenSust();
		      else
		        cambiosInc.setCodMargenSust(incidencia.getCodMargenSust());
		      if (incidencia.isNullCodNota())
		    	  cambiosInc.setNullCodNota(); 
		      else
		        cambiosInc.setCodNota(incidencia.getCodNota());
		      if (incidencia.isNullCodLimitacion())
		    	  cambiosInc.setNullCodLimitacion();
		      else
		        cambiosInc.setCodLimitacion(incidencia.getCodLimitacion());
		      if (incidencia.isNullDesTrabajoARealizar())
		    	  cambiosInc.setNullDesTrabajoARealizar();
		      else
		        cambiosInc.setDesTrabajoARealizar(incidencia.getDesTrabajoARealizar());
		      // Origin and the note fields are only copied when a cause is set. Without a cause
		      // they keep whatever the stored history row already holds.
		      if (incidencia.isNullIdCausa())
		    	  cambiosInc.setNullIdCausa();
		      else
		      {
		        cambiosInc.setIdCausa(incidencia.getIdCausa());	      
		        if (incidencia.isNullOrigen())
		          cambiosInc.setNullOrigen();
		        else  
		          cambiosInc.setOrigen(incidencia.getOrigen());
		        if (incidencia.getNotaEjercicio() != null)
		          cambiosInc.setNotaEjercicio(incidencia.getNotaEjercicio());
		        else
		          cambiosInc.setNullNotaEjercicio();
		        if (incidencia.getFecNotaTs() != null)
		          cambiosInc.setFecNotaTs(incidencia.getFecNotaTs());
		        else
		          cambiosInc.setNullFecNotaTs();
		        if (incidencia.getFecFinNotaTs() != null)
		          cambiosInc.setFecFinNotaTs(incidencia.getFecFinNotaTs());
		        else
		          cambiosInc.setNullFecFinNotaTs();
		      }
		      // Here the change flags are rewritten whenever the option is active.
		      // guardarEnHistorico also requires cambiosCampos before it sets them.
		      if (CenOpeShared.getOpeInformeIntervenciones())
				{
				  if(cambioTrabajo==1)cambiosInc.setCambioTrabajo(true);
				  else cambiosInc.setCambioTrabajo(false);
				    
				  if(cambioDatosEjec==1)cambiosInc.setCambioDatosEjec(true);
				  else cambiosInc.setCambioDatosEjec(false);
				    
				  if(cambioDatosOns==1)cambiosInc.setCambioDatosOns(true);
				  else cambiosInc.setCambioDatosOns(false);
				    
				  if(cambioCausa==1)cambiosInc.setCambioCausa(true);
				  else cambiosInc.setCambioCausa(false);
				    
				}
			  // These three fields are only written when the incidence has a value. A null here
			  // leaves the value already stored on the history row unchanged.
			  if (!incidencia.isNullIndInterrupcion())
				    cambiosInc.setIndInterrupcion(incidencia.getIndInterrupcion());
			  if (!incidencia.isNullCodTipoInterrupcion())
					cambiosInc.setCodTipoInterrupcion(incidencia.getCodTipoInterrupcion());
			  if (!incidencia.isNullNeomante())
				    cambiosInc.setNeomante(incidencia.getNeomante());
		      // The user comes from the incidence itself, since this method takes no user
		      // parameter.
		      cambiosInc.setCodUsuarioAct(incidencia.getCodUsuarioAct());
              cambiosInc.setCodUsuCambio(incidencia.getCodUsuarioAct());
		      cambiosInc.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
		      cambiosInc.update(con);
		      
		      where = new String("ID_INGE_CAMBIOS_INC = ")+ cambiosInc.getIdIngeCambiosInc();
		 	  // Every detail row of the updated history row is deleted and then rebuilt from the
		 	  // current tramos. Afterwards the details match the tramos as they are now, not as
		 	  // they were at the earlier change.
		 	  Vector vres = CenopeIngeCambiosDet.search(con, where, "");
		 	  CenopeIngeCambiosDet detABorrar = null;
		 	  for(int y=0; y < vres.size(); y++)
		 	  {
		 		  detABorrar = (CenopeIngeCambiosDet)vres.elementAt(y);
		 		  detABorrar.delete(con);
		 	  }
		 	  //Poner los tramos al historico
		 	  Vector v = CenopeIngeTramos.search(con, "ID_INGE_INCIDENCIA="+incidencia.getIdIngeIncidencia(), "");
		 	  for (int i = 0; i < v.size(); i++)
		      {
		 		  CenopeIngeTramos tramo = (CenopeIngeTramos)v.elementAt(i);
			      CenopeIngeCambiosDet cambiosDet = new CenopeIngeCambiosDet();
			      cambiosDet.newId(con);
			      cambiosDet.setIdIngeCambiosInc(cambiosInc.getIdIngeCambiosInc());
			      cambiosDet.setIdIngeIncidencia(tramo.getIdIngeIncidencia());
			      cambiosDet.setFecHorIniTs(tramo.getFecHorIniTs());
			      cambiosDet.setFecHorFinTs(tramo.getFecHorFinTs());
			      cambiosDet.setPotDisponible(tramo.getPotDisponible());
			      cambiosDet.setIdIngeDetalle(tramo.getIdIngeDetalle());
			      cambiosDet.setFecHorCambioTs(new java.sql.Timestamp(dFechaActual.getTime()));
			      cambiosDet.setCodUsuarioAct(incidencia.getCodUsuarioAct());
			      cambiosDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
			      cambiosDet.setIdIngeTramos(tramo.getIdIngeTramos());
			      cambiosDet.setEneIndisponible(tramo.getEneIndisponible());
			      // Unlike the copy made in guardarEnHistorico, this rebuild does not copy
			      // PotIndisponible, Acum or Vapor. The same holds for EquipoPrincipal, the ONS
			      // codes and Relevante on the header row.
			      if(CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica())
			      {
			    	  if (!tramo.isNullAcuerdoEjecucion())
			  	    	cambiosDet.setAcuerdoEjecucion(tramo.getAcuerdoEjecucion());
			      }
			      cambiosDet.insert(con);
		      }
		}//resul
	}
    
    /**
	 * Metodo que crea un nuevo comentario en la incidencia
	 */ 
	static public long insertComentario(CenOpeInGeComentarioData data, 
							     Connection con,
                                 ResourceBundle resource, String sTexto, CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		java.util.Date dFechaActual = null;
						
		// The comment time comes from the system date resolved for the request header, not from
		// the local clock.
		dFechaActual = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());
	    CenopeIngeComentarios comentario = new CenopeIngeComentarios();
	    String comentarios = new String("");
	    // A null or empty text in data falls back to sTexto. If sTexto is also null, the string
	    // concatenation stores the text "null".
	    if (data.getTexto() != null && data.getTexto().compareTo("") != 0)
	      comentarios += data.getTexto(); 
	    else
	      comentarios += sTexto;
	    comentario.newId(con);    
	    comentario.setIdIngeIncidencia(data.getIdIncidencia());
	    comentario.setDesComentario(comentarios);
	    comentario.setCodUsuarioComentario(data.getUsuario());
	    // The comment timestamp and the update date are both derived from the same instant.
	    comentario.setFecHorComentarioTs(new java.sql.Timestamp(dFechaActual.getTime()));
	    comentario.setCodUsuarioAct(data.getUsuarioAct());
	    comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
	    comentario.insert(con);  
	    // Returns the id given by newId, so the caller can refer to the new comment.
	    return comentario.getIdIngeComentario();
	}
	
}
