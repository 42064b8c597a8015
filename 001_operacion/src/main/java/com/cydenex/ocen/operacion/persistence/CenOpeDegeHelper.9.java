package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Writes alternative descargo change records (header, details and tramos) through the supplied
 * connection. The callers own the transaction.
 */
public class CenOpeDegeHelper {
	/**
	 * Copies the editable fields of an alternative descargo onto its stored change header, then
	 * updates the available power of its stored detail change rows.
	 */
	public static boolean updateAlternativeDescargosGeneracion(					Connection conn,
		CenOpeDegeData descAlterReg) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
{

	String where = new String("");
	CenopeDegeCambiosDesc descDb = null;
	CenopeDegeCambiosDet descCamDet = null;
	where = "ID_DEGE_DESCARGO = " + descAlterReg.getIdDegeDescargo();
	// Only the first change header found for this descargo is updated. When none exists, nothing
	// is written and false is returned.
	Vector resul = CenopeDegeCambiosDesc.search(conn,where,"");
	int icontador=0;
	boolean bflag = false;
	boolean booRet = false;
	int indexCamDet = 0;
	Vector resulCamDetalle = null;
	int intDescCount;
	CenOpeDegeData._DescargoData descModReg;
	if(resul.size() > 0)
	{
		descDb = (CenopeDegeCambiosDesc)resul.elementAt(0);
		Timestamp dFecHorFin = descAlterReg.getFecHorFinTs();
		Timestamp dFecHorIni = descAlterReg.getFecHorIniTs();
		Timestamp dFecHorFinInt = descAlterReg.getFecHorFinIntTs();
		Timestamp dFecHorIniInt = descAlterReg.getFecHorIniIntTs();
		Timestamp dFecHorFinReposTs = descAlterReg.getFecHorFinReposTs();
		Timestamp dFecHorIniReposTs = descAlterReg.getFecHorIniReposTs();
		Timestamp dFecHorFinRev;
		Timestamp dFecHorIniRev;
		
		// A null or empty CodRepos clears all three repos fields, even when repos dates were
		// supplied.
		if (descAlterReg.getCodRepos() != null &&
			!descAlterReg.getCodRepos().equals(""))
		{
			descDb.setCodRepos(descAlterReg.getCodRepos());
			if (dFecHorFinReposTs != null) {
				descDb.setFecHorFinReposTs(dFecHorFinReposTs);}
			else {
				descDb.setNullFecHorFinReposTs();}
			if (dFecHorIniReposTs != null) {
				descDb.setFecHorIniReposTs(dFecHorIniReposTs);}
			else {
				descDb.setNullFecHorIniReposTs();}
		}
		else
		{
			descDb.setNullCodRepos();
			descDb.setNullFecHorFinReposTs();
			descDb.setNullFecHorIniReposTs();
		}

		// 0 means no motive/type was given and is stored as null.
		if (descAlterReg.getIdIngeRelMotivoTipogr() != 0)
		{
			descDb.setIdIngeRelMotivoTipogr(descAlterReg.getIdIngeRelMotivoTipogr());
		}
		else
		{
			descDb.setNullIdIngeRelMotivoTipogr();
		}
				
		if (descAlterReg.getFecHorIniRevTs() != null)
		{
			dFecHorIniRev = descAlterReg.getFecHorIniRevTs();
			descDb.setFecHorIniRevTs(dFecHorIniRev);
		}
		else
			descDb.setNullFecHorIniRevTs();
		
		if (descAlterReg.getFecHorFinRevTs() != null)
		{
			dFecHorFinRev = descAlterReg.getFecHorFinRevTs();
			descDb.setFecHorFinRevTs(dFecHorFinRev);
		}		
		else
			descDb.setNullFecHorFinRevTs();
				
		if(dFecHorFin != null)
			descDb.setFecHorFinTs(dFecHorFin);
		else
			descDb.setNullFecHorFinTs();
		if(dFecHorIni != null)
			descDb.setFecHorIniTs(dFecHorIni);
		else
			descDb.setNullFecHorIniTs();
		if(dFecHorFinInt != null)
			descDb.setFecHorFinIntTs(dFecHorFinInt);
		else
			descDb.setNullFecHorFinIntTs();
		if(dFecHorIniInt != null)
			descDb.setFecHorIniIntTs(dFecHorIniInt);
		else
			descDb.setNullFecHorIniIntTs();
		//Campos de num minutos para cubrir condicion de emergencia
		if(descAlterReg.isNullNumMinRepEmerg())
			descDb.setNullNumMinRepEmerg();
		else
			descDb.setNumMinRepEmerg(descAlterReg.getNumMinRepEmerg());
		
		// The update date is written only when this CenOpeShared setting is not 1. When it is 1,
		// the stored value is kept.
		if(CenOpeShared.getActivateRequirementsEnel() != 1)
				descDb.setFecHorActExtended(descAlterReg.getFecHorAct());

		descDb.setCodUsuarioAct(descAlterReg.getCodUsuarioAct());
		//Indicador de equipo principal.
		if(CenOpeShared.getOpeDegeIngeActivaEqPrincipal())
		{
			if(!descAlterReg.isNullEquipamientoPrincipal())
				descDb.setEquipoPrincipal(descAlterReg.getEquipamientoPrincipal());
			else descDb.setNullEquipoPrincipal();
		}
		// While this setting is off, the stored ONS fields are left unchanged on update. An ONS
		// value is stored as true only when it is 1, so 2 becomes false.
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullOns())
				descDb.setOns((descAlterReg.getOns() == 1));
			else  descDb.setNullOns();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodNaturaleza())
				descDb.setCodNaturaleza(descAlterReg.getCodNaturaleza());  
			else descDb.setNullCodNaturaleza();
		}	
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodTipoIntervencion())
				descDb.setCodTipoIntervencion(descAlterReg.getCodTipoIntervencion());
			else descDb.setNullCodTipoIntervencion();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodCaracterizacion())
				descDb.setCodCaracterizacion( descAlterReg.getCodCaracterizacion());
			else descDb.setNullCodCaracterizacion();
		}	
		//Si el campo no es nulo
		if(!descAlterReg.isNullCargarCentral())
		{
			//y el valor es 1, true. En caso contrario, false.
			descDb.setCargarCentral((descAlterReg.getCargarCentral() == 1));
		}
		else
			//Si se informo como nulo, se asigna nulo
			descDb.setNullCargarCentral();
		if (CenOpeShared.getOpeActivateReqManagementCauses())
		 	if (descAlterReg.getIdCausa()>0)
			descDb.setIdCausa(descAlterReg.getIdCausa());
		 else
			descAlterReg.setIdCausa(0);
		if(CenOpeShared.getOpeInformeIntervenciones())
		{	//Si el campo no es nulo
			if(!descAlterReg.isNullCambioTrabajo())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioTrabajo((descAlterReg.getCambioTrabajo() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioTrabajo();

			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioDatosEjec())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioDatosEjec((descAlterReg.getCambioDatosEjec() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioDatosEjec();
			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioDatosOns())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioDatosOns((descAlterReg.getCambioDatosOns() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioDatosOns();	
			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioCausa())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioCausa((descAlterReg.getCambioCausa() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioCausa();	
		}
		
		booRet = descDb.update(conn);
		Vector descModList = descAlterReg.getDetalle();
		int intNumDesc = descModList.size();
		// Buscando si existe informacion previa de cambios de Detalles de descargos
		 resulCamDetalle = CenopeDegeCambiosDet.search(conn,where,"");	
		
		// Actualización de lista de detalle de descargo alternativo
		for(intDescCount = 0; intDescCount < intNumDesc; intDescCount++)
		{
			descModReg = (CenOpeDegeData._DescargoData)descModList.elementAt(intDescCount);
			if (resulCamDetalle != null)
			{
				indexCamDet = 0;
				bflag = false;
				icontador = resulCamDetalle.size();
				// Stops at the first stored detail change row whose IdDegeDetalle matches. Detail
				// entries with no stored row are not inserted here, so they are skipped.
				while ((!bflag) && (indexCamDet<icontador))
				{
					descCamDet = (CenopeDegeCambiosDet)resulCamDetalle.elementAt(indexCamDet);				
					if (descCamDet.getIdDegeDetalle() ==  descModReg.getIdDegeDetalle())
					{						
						descCamDet.setPotDisponible(descModReg.getPotDisponible());
						descCamDet.setCodUsuarioAct(descAlterReg.getCodUsuarioAct());	
						if(CenOpeShared.getActivateRequirementsEnel() != 1)
							descCamDet.setFecHorActExtended(descAlterReg.getFecHorAct());						
						booRet = descCamDet.update(conn);
						// Returns at the first failed detail update. The header and any earlier
						// details stay written, since nothing here rolls back; whether they
						// persist depends on how the caller handles the connection.
						if(!booRet)
							return(false);
						bflag = true;
						break;
					}
					indexCamDet++;
				}
			}
		}
	}
	// Returns the result of the last update run. That is the header's result when no detail row
	// matched, and the last matched detail's result otherwise.
	return(booRet);
}


/**
 * Inserts one detail change row under the base descargo using the detail's own IdDegeDetalle. The
 * change date is derived from base.getFecHorAct(), so that value must not be null.
 */
public static boolean insertAlternativeDetalle(									Connection conn,
											CenOpeDegeData._DescargoData descAlterReg,
											CenOpeDegeData base)
								throws SQLException {
	boolean booRet = false;
	
	CenopeDegeCambiosDet descDb = new CenopeDegeCambiosDet();
	descDb.setIdDegeDescargo(base.getIdDegeDescargo());
	descDb.setIdDegeDetalle(descAlterReg.getIdDegeDetalle());
	descDb.setPotDisponible(descAlterReg.getPotDisponible());
	descDb.setFecHorActExtended(base.getFecHorAct());
	descDb.setCodUsuarioAct(base.getCodUsuarioAct());
	descDb.setFecHorCambioTs(new Timestamp(base.getFecHorAct().getTime()));
	
	// A new key is assigned through the connection before the insert, so every call adds a row
	// rather than reusing one.
	descDb.newId(conn);
	
	booRet = descDb.insert(conn);
	return booRet;
}

/**
 * Same as the overload above, but the detail id comes from lIdDegeDetalle instead of the detail
 * object.
 */
static public boolean insertAlternativeDetalle(													Connection conn,
											CenOpeDegeData._DescargoData descAlterReg,
											CenOpeDegeData base, long lIdDegeDetalle)
								throws SQLException
{
	boolean booRet = false;
	
	CenopeDegeCambiosDet descDb = new CenopeDegeCambiosDet();
	descDb.setIdDegeDescargo(base.getIdDegeDescargo());
	descDb.setIdDegeDetalle(lIdDegeDetalle);
	descDb.setPotDisponible(descAlterReg.getPotDisponible());
	descDb.setFecHorActExtended(base.getFecHorAct());
	descDb.setCodUsuarioAct(base.getCodUsuarioAct());
	descDb.setFecHorCambioTs(new Timestamp(base.getFecHorAct().getTime()));
	
	descDb.newId(conn);
	
	booRet = descDb.insert(conn);
	return booRet;
}

/**
 * Inserts a new change header for the descargo, then one detail change row per detail and its
 * tramos, all on the same connection.
 */
public static boolean insertAlternativeDescargosGeneracion(												Connection conn,
											CenOpeDegeData descAlterReg,
											long lIdDegeDetalle)
								throws SQLException, BusinessRuleException, InvalidResult {
	boolean booRet = false;
	// Every timestamp stamped by this insert (update date, change date and each tramo) comes from
	// the request time, not the clock. A null request timestamp throws before anything is written.
	Timestamp fechaActual = new Timestamp(descAlterReg.getFecHorSolicitudTs().getTime());
	// Insertando el registro padre
	CenopeDegeCambiosDesc descDb = new CenopeDegeCambiosDesc();
	descDb.setIdDegeDescargo(descAlterReg.getIdDegeDescargo());
	descDb.setCodUsuCambio(descAlterReg.getCodUsuCambio());
	descDb.setIdDegeComentario(descAlterReg.getIdDegeComentario());
	Timestamp dFecHorFin = descAlterReg.getFecHorFinTs();
	Timestamp dFecHorIni = descAlterReg.getFecHorIniTs();
	Timestamp dFecHorFinInt = descAlterReg.getFecHorFinIntTs();
	Timestamp dFecHorIniInt = descAlterReg.getFecHorIniIntTs();
	Timestamp dFecHorFinRepos = descAlterReg.getFecHorFinReposTs();
	Timestamp dFecHorIniRepos = descAlterReg.getFecHorIniReposTs();
	Timestamp dFecHorFinRev;
	Timestamp dFecHorIniRev;

			//Si el descargo fue reponido.
		if (descAlterReg.getCodRepos() != null &&
			!descAlterReg.getCodRepos().equals(""))
		{
			descDb.setCodRepos(descAlterReg.getCodRepos());
			if (dFecHorFinRepos != null)
			{
				descDb.setFecHorFinReposTs(dFecHorFinRepos);
			}
			else
			{
				descDb.setNullFecHorFinReposTs();
			}
			if (dFecHorIniRepos != null)
			{
				descDb.setFecHorIniReposTs(dFecHorIniRepos);
			}
			else
			{
				descDb.setNullFecHorIniReposTs();
			}
		}
		else
		{
			
			descDb.setNullCodRepos();
			descDb.setNullFecHorFinReposTs();
			descDb.setNullFecHorIniReposTs();
		}

		// 0 means no motive/type was given and is stored as null.
		if (descAlterReg.getIdIngeRelMotivoTipogr() != 0)
		{
			descDb.setIdIngeRelMotivoTipogr(descAlterReg.getIdIngeRelMotivoTipogr());
		}
		else
		{
			descDb.setNullIdIngeRelMotivoTipogr();
		}
		
		if (descAlterReg.getFecHorIniRevTs() != null)
		{
			dFecHorIniRev = descAlterReg.getFecHorIniRevTs();
			descDb.setFecHorIniRevTs(dFecHorIniRev);
		}
		else
			descDb.setNullFecHorIniRevTs();
		
		if (descAlterReg.getFecHorFinRevTs() != null)
		{
			dFecHorFinRev = descAlterReg.getFecHorFinRevTs();
			descDb.setFecHorFinRevTs(dFecHorFinRev);
		}		
		else
			descDb.setNullFecHorFinRevTs();

		if(dFecHorFin != null)
			descDb.setFecHorFinTs(dFecHorFin);
		else
			descDb.setNullFecHorFinTs();
		if(dFecHorIni != null)
			descDb.setFecHorIniTs(dFecHorIni);
		else
			descDb.setNullFecHorIniTs();
		if(dFecHorFinInt != null)
			descDb.setFecHorFinIntTs(dFecHorFinInt);
		else
			descDb.setNullFecHorFinIntTs();
		if(dFecHorIniInt != null)
			descDb.setFecHorIniIntTs(dFecHorIniInt);
		else
			descDb.setNullFecHorIniIntTs();
		descDb.setCodRepos(descAlterReg.getCodRepos());
		
		if(descAlterReg.isNullNumMinRepEmerg())
			descDb.setNullNumMinRepEmerg();
		else
			descDb.setNumMinRepEmerg(descAlterReg.getNumMinRepEmerg());

		// Only the milliseconds are carried over, so the update date matches the request time
		// exactly.
		descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
		descDb.setCodUsuarioAct(descAlterReg.getCodUsuarioAct());
		//Inclusion de campos de tipo de trabajo, causa y motivacion.
		{
				if (descAlterReg.getDesTrabajoARealizar() != null)
					descDb.setDesTrabajoARealizar(descAlterReg.getDesTrabajoARealizar());
				else 
					descAlterReg.setNullDesTrabajoARealizar();
				
				 // Only a positive cause id is stored. 0 or a negative value becomes null.
				 if (descAlterReg.getIdCausa()>0)				
					descDb.setIdCausa(descAlterReg.getIdCausa());
				 else
					descDb.setNullIdCausa();
				if (descAlterReg.getCodMotivacion() != null)
					descDb.setCodMotivacion(descAlterReg.getCodMotivacion());
				else 
					descDb.setNullCodMotivacion();
		}
		//Inclusion del origen.
		if(CenOpeShared.getOpeActivateOrigenIngeDege())
		{
		if (descAlterReg.getOrigen()>0)
			descDb.setOrigen(String.valueOf(descAlterReg.getOrigen()));
		else
			descDb.setNullOrigen();
		}
		// When these note values are null, no setter is called, so the new record keeps whatever
		// the fresh object holds.
		if (descAlterReg.getNota() != null)
			descDb.setNotaEjercicio (descAlterReg.getNota());
		if (descAlterReg.getFecNota() != null)
			descDb.setFecNotaTs(descAlterReg.getFecNota());
		if (descAlterReg.getFecFinNota() != null)
			descDb.setFecFinNotaTs(descAlterReg.getFecFinNota());
		//Se asigna la fecha de ingreso del descargo alternativo 
		descDb.setFecHorCambioTs(fechaActual);
		//campos extra
		if (CenOpeShared.getOpeActivaFlagCamposExtra())
		{
				if (descAlterReg.getConsecuencia() != null)
					descDb.setConsecuencia(descAlterReg.getConsecuencia());
				else 
					descDb.setNullConsecuencia();
				if (descAlterReg.getDuracion() != null)
					descDb.setDuracion(descAlterReg.getDuracion());
				else 
					descDb.setNullDuracion();
				if (descAlterReg.getConsecuencia() != null)
					descDb.setConsecuencia(descAlterReg.getConsecuencia());
				else 
					descDb.setNullConsecuencia();
				if (descAlterReg.getPreaviso() != null)
					descDb.setPreaviso(descAlterReg.getPreaviso());
				else 
					descDb.setNullPreaviso();
				if (descAlterReg.getCondicionEsp() != null)
					descDb.setCondicionEsp(descAlterReg.getCondicionEsp());
				else 
					descDb.setNullCondicionEsp();	
				if (descAlterReg.getCondicionPrev() != null)
					descDb.setCondicionPrev(descAlterReg.getCondicionPrev());
				else 
					descDb.setNullCondicionPrev();
				if (descAlterReg.getCondicionFin() != null)
					descDb.setCondicionFin(descAlterReg.getCondicionFin());
				else 
					descDb.setNullCondicionFin();
				if (descAlterReg.getAfectaComent() != null)
					descDb.setAfectaComent(descAlterReg.getAfectaComent());
				else 
					descDb.setNullAfectaComent();
				if (!descAlterReg.IsNullNecGestionable())
					descDb.setNecGestionable((descAlterReg.getNecGestionable() == 1));
				else 
					descDb.setNullNecGestionable();
				if (!descAlterReg.IsNullNecDiurnos())
					descDb.setNecDiurnos((descAlterReg.getNecDiurnos() == 1));
				else 
					descDb.setNullNecDiurnos();
				if (!descAlterReg.IsNullNecLaborable())
					descDb.setNecLaborable((descAlterReg.getNecLaborable() == 1));
				else 
					descDb.setNullNecLaborable();
				if (!descAlterReg.IsNullAfectaGrupos())
					descDb.setAfectaGrupos((descAlterReg.getAfectaGrupos() == 1));
				else 
					descDb.setNullAfectaGrupos();
		}
		//Indicador de equipo principal.
		if(CenOpeShared.getOpeDegeIngeActivaEqPrincipal())
		{
			if(!descAlterReg.isNullEquipamientoPrincipal())
				descDb.setEquipoPrincipal(descAlterReg.getEquipamientoPrincipal());
			else descDb.setNullEquipoPrincipal();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullOns())
				descDb.setOns((descAlterReg.getOns() == 1));
			else  descDb.setNullOns();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodNaturaleza())
				descDb.setCodNaturaleza(descAlterReg.getCodNaturaleza());  
			else descDb.setNullCodNaturaleza();
		}	
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodTipoIntervencion())
				descDb.setCodTipoIntervencion(descAlterReg.getCodTipoIntervencion());
			else descDb.setNullCodTipoIntervencion();
		}
		if(CenOpeShared.getDegeDatosOns())
		{
			if(!descAlterReg.isNullCodCaracterizacion())
				descDb.setCodCaracterizacion( descAlterReg.getCodCaracterizacion());
			else descDb.setNullCodCaracterizacion();
		}	
		//Si el campo no es nulo
		if(!descAlterReg.isNullCargarCentral())
			//y el valor es 1, true. En caso contrario, false.
			descDb.setCargarCentral((descAlterReg.getCargarCentral() == 1));
		else
			//Si se informo como nulo, se asigna nulo
			descDb.setNullCargarCentral();
			
		if (CenOpeShared.getOpeActivateReqManagementCauses())
		 	if (descAlterReg.getIdCausa()>0)
			descDb.setIdCausa(descAlterReg.getIdCausa());
		 else
			descAlterReg.setIdCausa(0);

		if(CenOpeShared.getOpeInformeIntervenciones())
		{	//Si el campo no es nulo
			if(!descAlterReg.isNullCambioTrabajo())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioTrabajo((descAlterReg.getCambioTrabajo() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioTrabajo();

			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioDatosEjec())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioDatosEjec((descAlterReg.getCambioDatosEjec() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioDatosEjec();
			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioDatosOns())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioDatosOns((descAlterReg.getCambioDatosOns() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioDatosOns();	
			//Si el campo no es nulo
			if(!descAlterReg.isNullCambioCausa())
				//y el valor es 1, true. En caso contrario, false.
				descDb.setCambioCausa((descAlterReg.getCambioCausa() == 1));
			else
				//Si se informo como nulo, se asigna nulo
				descDb.setNullCambioCausa();	
		}
			
	//Inclusion del campo Responsable.
	if (CenOpeShared.getOpeActResponsableDeges())
	{
			if (descAlterReg.getResponsable() == null)
				descDb.setNullResponsable();
			else
				descDb.setResponsable(descAlterReg.getResponsable());
			
			if (descAlterReg.getTelefono() == null)
				descDb.setNullTelefono();
			else
				descDb.setTelefono(descAlterReg.getTelefono());
	}

		// Copied without a null check.
		descDb.setRelevante(descAlterReg.getRelevante());
		
		if (descAlterReg.getNeomante() == null)
			descDb.setNullNeomante();
		else
			descDb.setNeomante(descAlterReg.getNeomante());
					
		descDb.newId(conn);
		
		booRet = descDb.insert(conn);
		
		// When the header insert fails, no detail or tramo rows are written.
		if(!booRet)
				return(false);
		Vector vGrupos = descAlterReg.getDetalle();		
		int iNumGrupos = 0;
		iNumGrupos = vGrupos.size();
		
		CenOpeDegeData._DescargoData refDegeDetalle = null;
				
		for(int iGrupo = 0; iGrupo < iNumGrupos; iGrupo++)
		{
			refDegeDetalle = (CenOpeDegeData._DescargoData) vGrupos.get(iGrupo);
			// Each detail is written through the overload that takes the detail's own
			// IdDegeDetalle. A failure stops the loop, and the header and earlier details stay
			// inserted.
			if(!insertAlternativeDetalle(conn, refDegeDetalle, descAlterReg))
			{
				return(false);
			}
		
			Vector vTramos = null;
			vTramos = refDegeDetalle.getTramos();
			int iNumTramos = 0;
			iNumTramos = vTramos.size();
			
			CenOpeDegeData._TramoData refTramo = null;
			if(iNumTramos > 0)
			{
				for(int iTramo =0 ; iTramo < iNumTramos; iTramo++)
				{
							refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);
							// Each tramo is linked to its detail's id and receives its position in
							// the list (0, 1, 2 …) and the same request time as the header.
							insertAlternativeTramo(conn, refTramo, descAlterReg,
                                                    refDegeDetalle.getIdDegeDetalle(),
                                                    iTramo, fechaActual);
						}
					}
									
		}
		return booRet;						
}
	
}
