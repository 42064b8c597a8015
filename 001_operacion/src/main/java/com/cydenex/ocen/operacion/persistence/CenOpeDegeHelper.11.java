package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

// Loads section change data from query results and copies field values between outage-related records.
public class CenOpeDegeHelper
{





	/**
	 * Loads the section changes of one outage detail into refDegeDetalle, passing the detail id to
	 * the query as its single argument, in text form.
	 */
	public static boolean chargeCambiosTramos(CenOpeDegeData data,  
											  long lIdDegeDetalle, 
											  Connection conn,
											  CenOpeDegeData._DescargoData refDegeDetalle)
	throws 	GcqsQuerySystemException, SQLException, InvalidResult, BusinessRuleException
	{


		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		String name = null;
		String sMethodName = "CENOPE_MET_DEGE_DET_CAMB_TRAMO";
		Vector vecResults = new Vector();	
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();	
		
		Long LCodDescargo = new Long(lIdDegeDetalle);
		vecArgs.addElement(LCodDescargo.toString());	
		vecArgsList.addElement(vecArgs);
		
		try
		{	
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, 
							data.getUser().getId(), data.getUser().getName(), data.getProfile().getId(), 
							data.getLanguage().getLanguageCode(), data.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();        
			int itemCount = vecResults.size(); 
			
			data.getDetalle(); 
			for (int i = 0; i < itemCount; i++) 
			{
				vecAux = (Vector) vecResults.elementAt(i);
				name = (String) vecAux.elementAt(0); 
				// Only the result set from this named query is read. If none matches, the detail's
				// sections stay as they were. Each match replaces the list set by an earlier one.
				if (name.compareTo("CENOPE_QRY_DEGE_DET_CAMB_TRAMO") == 0) 
				{
					rset = (ResultSet) vecAux.elementAt(1);
					Vector listTramoss = null;       
					listTramoss = new Vector();  
					
					while(rset.next())
					{
						CenOpeDegeData._TramoData descCambio = new CenOpeDegeData._TramoData();
						rset.getLong("ID_DEGE_DETALLE");
						
						descCambio.setEneIndisponible(rset.getDouble("ENE_INDISPONIBLE"));
						descCambio.setFecHorFinTramo(rset.getTimestamp("FEC_HOR_FIN_TS"));
						descCambio.setFecHorIniTramo(rset.getTimestamp("FEC_HOR_INI_TS"));
						descCambio.setIdDegeTramo(new Long(rset.getLong("ID_DEGE_TRAMOS")));
						descCambio.setIdDegeTramosRepos(new Long(rset.getLong("ID_DEGE_TRAMOS_REPOS")));
						descCambio.setIdTerna(rset.getString("ID_TERNA"));
						
						// the detail's available power takes precedence over the stored one
						if (refDegeDetalle.getPotDisponible() != rset.getDouble("POT_DISPONIBLE"))						
						{
							descCambio.setPotDisponible(refDegeDetalle.getPotDisponible());
						}
						else
						{
							descCambio.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
						}
						
						
						descCambio.setPotIndisponible(rset.getDouble("POT_INDISPONIBLE"));
						descCambio.setPotNominal(rset.getDouble("POT_NOMINAL"));
						descCambio.setStatusIndGis(rset.getString("STATUS_IND_GIS"));
						descCambio.setTipoFermataTempo(rset.getString("TIPO_FERMATA_TEMPO"));
						descCambio.setTipoIndGis(rset.getString("TIPO_IND_GIS"));
						
						
						listTramoss.addElement(descCambio);
					}
					// An empty result set still replaces the sections, with an empty list.
					refDegeDetalle.setTramos(listTramoss);
				}		
			}
		} 
		finally 
		{
			// Only the last result set taken from the loop is held here, so it is the only one
			// closed directly.
			if(querySystem!=null)
			{
				querySystem.closeStatements();
			}
			if(rset!=null)
			{
				rset.close();
			}
		}
		
		// Always returns true. Failures surface only as thrown exceptions.
		return true;
	}


	/**
	 * Copies an outage record from o into d. When either is null, nothing is changed.
	 */
	private static void actualizarCamposDescargo(CenopeDegeDescargos o, CenopeDegeDescargos d, CenOpeRqHeaderData header) throws GcqsQuerySystemException, SQLException, BusinessRuleException
	{
	
		if (o != null && d != null)
		{
			d.setCodUsuarioAct(o.getCodUsuarioAct());
			// The update date comes from the request timestamp, so o must carry one.
			d.setFecHorActExtended(new Date(o.getFecHorSolicitudTs().getTime()));
			if (o.getCodNodoAsociado() != null) 
			{
				d.setCodNodoAsociado(o.getCodNodoAsociado());
			}
			else
			{
				d.setNullCodNodoAsociado();
			}
			if (o.getDesTrabajoARealizar() != null) 
			{
				d.setDesTrabajoARealizar(o.getDesTrabajoARealizar());
			}
			else
			{
				d.setNullDesTrabajoARealizar();
			}
			if (o.getCodUsuSolicitud() != null) 
			{
				d.setCodUsuSolicitud(o.getCodUsuSolicitud());
			}
			else
			{	
				d.setNullCodUsuSolicitud();
			}
			
			d.setFecHorSolicitudTs(o.getFecHorSolicitudTs());
			d.setIndModificable(o.getIndModificable());
			d.setIdDegeEstado(o.getIdDegeEstado());

			if (o.getCodRepos() != null) 
			{
				d.setCodRepos(o.getCodRepos());
			}
			else
			{
				d.setNullCodRepos();
			}

			if (o.getFecHorIniReposTs() != null) 
			{
				// Each timestamp is copied into a new Timestamp from its millisecond value, so d
				// does not hold the same instance as o.
				d.setFecHorIniReposTs(new Timestamp(o.getFecHorIniReposTs().getTime()));
			}
			else
			{
				d.setNullFecHorIniReposTs();
			}
			
			if (o.getFecHorFinReposTs() != null) 
			{
				d.setFecHorFinReposTs(new Timestamp(o.getFecHorFinReposTs().getTime()));
			}
			else
			{
				d.setNullFecHorFinReposTs();
			}
			
			d.setNumMinRepEmerg(o.getNumMinRepEmerg());
			if (o.getFecHorIniTs() != null) 
			{
				d.setFecHorIniTs(new Timestamp(o.getFecHorIniTs().getTime()));
			}
			else
			{
				d.setNullFecHorIniTs();
			}
			if (o.getFecHorFinTs() != null) 
			{
				d.setFecHorFinTs(new Timestamp(o.getFecHorFinTs().getTime()));
			}
			else
			{
				d.setNullFecHorFinTs();
			}
			if (o.getFecHorIniIntTs() != null) 
			{
				d.setFecHorIniIntTs(new Timestamp(o.getFecHorIniIntTs().getTime()));
			}
			else
			{
				d.setNullFecHorIniIntTs();
			}
			if (o.getFecHorFinIntTs() != null) 
			{
				d.setFecHorFinIntTs(new Timestamp(o.getFecHorFinIntTs().getTime()));
			}
			else
			{
				d.setNullFecHorFinIntTs();
			}
			// A zero id is treated as absent and stored as null.
			if (o.getIdIngeRelMotivoTipogr() != 0) 
			{
				d.setIdIngeRelMotivoTipogr(o.getIdIngeRelMotivoTipogr());
			}
			else
			{
				d.setNullIdIngeRelMotivoTipogr();
			}
			if (o.getFecHorIniRevTs() != null) 
			{
				d.setFecHorIniRevTs(new Timestamp(o.getFecHorIniRevTs().getTime()));
			}
			else
			{
				d.setNullFecHorIniRevTs();
			}
			if (o.getFecHorFinRevTs() != null) 
			{
				d.setFecHorFinRevTs(new Timestamp(o.getFecHorFinRevTs().getTime()));
			}
			else
			{
				d.setNullFecHorFinRevTs();
			}
			if (o.getIdCausa() != 0) 
			{
				d.setIdCausa(o.getIdCausa());
			}
			else
			{
				d.setNullIdCausa();
			}
			// From here on, values missing in o leave d's current value in place instead of
			// clearing it.
			if (o.getStatusGis() != null) 
			{
				d.setStatusGis(o.getStatusGis());
			}
			// Always cleared, whatever o holds.
			d.setCargarCentral(false);
			if (!o.isNullOns()) 
			{
				d.setOns(o.getOns());
			}
			if (!o.isNullCodCaracterizacion()) 
			{
				d.setCodCaracterizacion(o.getCodCaracterizacion());
			}
			if (!o.isNullCodNaturaleza()) 
			{
				d.setCodNaturaleza(o.getCodNaturaleza());
			}		
			if (!o.isNullCodTipoIntervencion()) 
			{
				d.setCodTipoIntervencion(o.getCodTipoIntervencion());
			}		
		}


	}


	/**
	 * Does nothing when d or vecTram is null. Persistence errors are rethrown as business rule
	 * exceptions through the header's error bundle.
	 */
	private static void actualizarCamposIndispComercial(CenopeDegeDescargos d, java.util.List vecTram, CenOpeRqHeaderData header) throws CenBusinessRuleException
	{
		if ((d != null) && (vecTram != null))
		{
			try
			{
				CenopeIndispComerciales pIndisp = null;
				List vListIndisp = null;
				String strWhereTramos = null;
				for (int i=0; i<vecTram.size(); i++)
				{
					if (i==0)
						strWhereTramos = ""+((CenopeDegeTramos)vecTram.get(i)).getIdDegeTramos();
					else 
						strWhereTramos +=", "+((CenopeDegeTramos)vecTram.get(i)).getIdDegeTramos();
				}
				// Moves every commercial unavailability on these sections that belongs to another
				// entity, except entities of the INGE type, onto this descargo, saving each row as
				// it goes.
				vListIndisp = CenopeIndispComerciales.search(header.getConn(), "id_entidad <> "+d.getIdDegeDescargo()+" and id_tramo in ( "+strWhereTramos+" ) and tipo_entidad <> " +  CenOpeShared.getCodTypeEntidadInge(), null);
				for (int i=0; i<vListIndisp.size(); i++)
				{
					pIndisp = (CenopeIndispComerciales)vListIndisp.get(i);
					pIndisp.setIdEntidad(d.getIdDegeDescargo());
					pIndisp.update(header.getConn());
				}
			}
			catch (GcgcCorruptedRegisterException e)
			{
				throw  CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			}
			catch (SQLException e)
			{
				throw  CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			}
		}
	}

	/**
	 * Copies a change record from o into d. Nulls and zero ids become explicit nulls, as for the
	 * outage record, but timestamps are set as the getters return them.
	 */
	private static void actualizarCamposCambio(CenopeDegeCambiosDesc o, CenopeDegeCambiosDesc d)
	{
		if (o != null && d != null)
		{
			d.setCodUsuarioAct(o.getCodUsuarioAct());
			// The update date comes from the change timestamp, so o must carry one.
			d.setFecHorActExtended(new Date(o.getFecHorCambioTs().getTime()));
			d.setFecHorCambioTs(o.getFecHorCambioTs());
			if (o.getDesTrabajoARealizar() != null) 
			{
				d.setDesTrabajoARealizar(o.getDesTrabajoARealizar());
			}
			else
			{
				d.setNullDesTrabajoARealizar();
			}
			if (o.getCodRepos() != null) 
			{
				d.setCodRepos(o.getCodRepos());
			}
			else
			{
				d.setNullCodRepos();
			}
			if (o.getFecHorIniReposTs() != null) 
			{
				d.setFecHorIniReposTs(o.getFecHorIniReposTs());
			}
			else
			{
				d.setNullFecHorIniReposTs();
			}
			if (o.getFecHorFinReposTs() != null) 
			{
				d.setFecHorFinReposTs(o.getFecHorFinReposTs());
			}
			else
			{
				d.setNullFecHorFinReposTs();
			}
			d.setNumMinRepEmerg(o.getNumMinRepEmerg());
			if (o.getFecHorIniTs() != null) 
			{
				d.setFecHorIniTs(o.getFecHorIniTs());
			}
			else
			{
				d.setNullFecHorIniTs();
			}
			if (o.getFecHorFinTs() != null) 
			{
				d.setFecHorFinTs(o.getFecHorFinTs());
			}
			else
			{
				d.setNullFecHorFinTs();
			}
			if (o.getFecHorIniIntTs() != null) 
			{
				d.setFecHorIniIntTs(o.getFecHorIniIntTs());
			}
			else
			{
				d.setNullFecHorIniIntTs();
			}
			if (o.getFecHorFinIntTs() != null) 
			{
				d.setFecHorFinIntTs(o.getFecHorFinIntTs());
			}
			else
			{
				d.setNullFecHorFinIntTs();
			}
			if (o.getIdIngeRelMotivoTipogr() != 0) 
			{
				d.setIdIngeRelMotivoTipogr(o.getIdIngeRelMotivoTipogr());
			}
			else
			{
				d.setNullIdIngeRelMotivoTipogr();
			}
			if (o.getFecHorIniRevTs() != null) 
			{
				d.setFecHorIniRevTs(o.getFecHorIniRevTs());
			}
			else
			{
				d.setNullFecHorIniRevTs();
			}
			if (o.getFecHorFinRevTs() != null) 
			{
				d.setFecHorFinRevTs(o.getFecHorFinRevTs());
			}
			else
			{
				d.setNullFecHorFinRevTs();
			}
			d.setRelevante(o.getRelevante());
		}
	}

	/**
	 * Copies a comment record from o into d. The update date is taken from the comment timestamp.
	 */
	private static void actualizarCamposComentario(CenopeDegeComentarios o, CenopeDegeComentarios d)
	{
		if (o != null && d != null)
		{
			d.setCodUsuarioAct(o.getCodUsuarioAct());
			d.setFecHorActExtended(new Date(o.getFecHorComentarioTs().getTime()));
			if (o.getFecHorComentarioTs() != null) 
			{
				d.setFecHorComentarioTs(o.getFecHorComentarioTs());
			}
			else
			{
				d.setNullFecHorComentarioTs();
			}
			if (o.getCodUsuarioComentario() != null) 
			{
				d.setCodUsuarioComentario(o.getCodUsuarioComentario());
			}
			else
			{
				d.setNullCodUsuarioComentario();
			}
			if (o.getDesComentario() != null) 
			{
				d.setDesComentario(o.getDesComentario());
			}
			else
			{
				d.setNullDesComentario();
			}
		
		}
	}

	/**
	 * Copies a state relation record. The state timestamp is copied unchecked and also gives the
	 * update date.
	 */
	private static void actualizarCamposRelEstDesc(CenopeDegeRelEstDesc o, CenopeDegeRelEstDesc d)
	{
		if (o != null && d != null)
		{
			d.setFecHorEstadoTs(o.getFecHorEstadoTs());
			d.setIdDegeEstado(o.getIdDegeEstado());
			d.setCodUsuarioAct(o.getCodUsuarioAct());
			d.setFecHorActExtended(new Date(o.getFecHorEstadoTs().getTime()));
			if (o.getCodUsuario() != null) 
			{
				d.setCodUsuario(o.getCodUsuario());
			}
			else
			{
				d.setNullCodUsuario();
			}
		}
	}





}
