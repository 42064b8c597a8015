/*
 * Builds two update payloads, module data and group data, by walking a plan's grouping list and
 * copying its values into fresh update objects. Both static methods follow the same path. First
 * they fill a header from the plan and the caller's arguments. Then they build one entry per
 * grouping, and inside each grouping one section per getListAssetosEsim entry. A section is kept
 * only when one of its possible entries carries the flag Long 1, and it is filled with the up
 * entries whose start and end dates equal its own. getGroupData also adds per-group fixed-date
 * parameters and mix rows, and chooses between a new-plan header and an update-plan header; no
 * state is kept between calls.
 */
package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

/**
 * Clase que implementa métodos estáticos para construir los datos de actualización de módulos y de grupos a partir de un plan.
 */
public class CenOpeProcaChangeData {
	/**
	 * Devuelve en un objeto CenOpeProcaUpdateModuleData los datos de módulos de un plan para un rango de fechas.
	 *
	 * @param plan CenOpeProcaPlanData.
	 * @param dFecIni Fecha de inicio.
	 * @param dFecFin Fecha de fin. 
	 * @return CenOpeProcaUpdateModuleData
	 */
    public static CenOpeProcaUpdateModuleData getModuleData(CenOpeProcaPlanData plan, Date dFecIni, Date dFecFin, Long loIdDecadale, Long loOptLock) {
        // The OptimistLock values of the header, of each set and of each module copy are cleared
        // to null, while the caller's loOptLock is stored only as OlDecadale next to loIdDecadale.
        CenOpeProcaUpdateModuleData moduleData = new CenOpeProcaUpdateModuleData();
		CenOpeProcaUpdateModuleCjtoData cjtoData = null;
		CenOpeProcaData.Modulo moduloGeneralData = null;
		CenOpeProcaTramosModuleData tramoModuleData = null;
		CenOpeProcaTramosUpData tramoUpData = null;

		List listAgrupaciones = null;
		List listAssetosEsim = null;
		List listAssetosPosibles = null;
		List listAssetosUp = null;

		CenOpeProcaPlanAgrupData planAgrupData = null;
		CenOpeProcaData.Modulo planModuloGeneralData = null;
		CenOpeProcaPlanAssetoEsimData planAssetoEsim = null;
		CenOpeProcaPlanAssetoPosibleData planAssetoPosible = null;
		CenOpeProcaPlanAssetoUpData planAssetoUp = null;
		
        moduleData.setIdPlan(plan.getIdPlan());
        moduleData.setIdSecCentral(plan.getIdSecCentral());
        moduleData.setFecPlan(plan.getFecPlan());
        // dFecIni and dFecFin are dereferenced without a check, so both must be non-null here,
        // unlike getGroupData, which skips null dates.
        moduleData.setFecIni(new Timestamp(dFecIni.getTime()));
        moduleData.setFecFin(new Timestamp(dFecFin.getTime()));
        moduleData.setIdDecadale(loIdDecadale);
        moduleData.setOlDecadale(loOptLock);
        moduleData.setOptimistLock(null);

        listAgrupaciones = plan.getListAgrupaciones();

		// One set is added per grouping, in list order, even when none of its sections qualifies;
		// an empty grouping list yields a header with no sets.
		for(int iAgrupacion=0; iAgrupacion < listAgrupaciones.size(); iAgrupacion++) {
			planAgrupData = (CenOpeProcaPlanAgrupData)listAgrupaciones.get(iAgrupacion);
			cjtoData = new CenOpeProcaUpdateModuleCjtoData();
            cjtoData.setIdProcaCjtoGrupos(planAgrupData.getIdProcaCjtoGrupos());
			cjtoData.setValorCaractUp(planAgrupData.getCodUp());
            cjtoData.setOptimistLock(null);

			planModuloGeneralData = planAgrupData.getDatosModulo();
			// Modulo is a non-static inner class, so an enclosing CenOpeProcaData instance is
			// created just to construct it; a grouping without module data still gets this empty
			// Modulo rather than null.
			moduloGeneralData = new CenOpeProcaData().new Modulo();
			if(null != planModuloGeneralData) {
				moduloGeneralData.setIdProcaModulos(planModuloGeneralData.getIdProcaModulos());
				moduloGeneralData.setIdSecModulo(planModuloGeneralData.getIdSecModulo());
				moduloGeneralData.setCodTipoModulo(planModuloGeneralData.getCodTipoModulo());
				moduloGeneralData.setGVR1(planModuloGeneralData.getGVR1());
				moduloGeneralData.setGVR2(planModuloGeneralData.getGVR2());
				moduloGeneralData.setIdSecDispositionDef(planModuloGeneralData.getIdSecDispositionDef());
                moduloGeneralData.setOptimistLock(null);
			}
			cjtoData.setDatosModulo(moduloGeneralData);

			/* Buscamos su configuración */
			listAssetosEsim = planAgrupData.getListAssetosEsim();
            // Each esim entry becomes a candidate section carrying its start and end dates, note
            // and both GVR numbers.
            for (int iAssetoEsim=0; iAssetoEsim < listAssetosEsim.size(); iAssetoEsim++) {
            	planAssetoEsim = (CenOpeProcaPlanAssetoEsimData)listAssetosEsim.get(iAssetoEsim);
				tramoModuleData = new CenOpeProcaTramosModuleData();
				tramoModuleData.setFecIniTramo(planAssetoEsim.getFecIniTramo());
				tramoModuleData.setFecFinTramo(planAssetoEsim.getFecFinTramo());
				tramoModuleData.setNota(planAssetoEsim.getNota());
				tramoModuleData.setNumGVR1(planAssetoEsim.getGVR1());
				tramoModuleData.setNumGVR2(planAssetoEsim.getGVR2());

				listAssetosPosibles = planAssetoEsim.getListAssetosPosibles();
				// Every possible entry is scanned with no break, so when several are flagged the
				// last one wins; e.g. flags [1, 0, 1] leave the third entry's disposition id on
				// the section.
				for(int iAssetoPosible=0; iAssetoPosible<listAssetosPosibles.size(); iAssetoPosible++) {
					planAssetoPosible = (CenOpeProcaPlanAssetoPosibleData)listAssetosPosibles.get(iAssetoPosible);
					// Long.equals is true only for another Long of value 1, so a null flag, or a
					// flag held in a different numeric type, never selects an entry.
					if(_UNO.equals(planAssetoPosible.getAssetoPrevisto()))
						tramoModuleData.setIdSecDisposition(planAssetoPosible.getIdSecDisposition());
				}
				/* Para guardar su configuración los tramos tienen que tener un asseto previsto */
				if (null != tramoModuleData.getIdSecDisposition()) {
					/* Buscamos su info de restricción*/
					listAssetosUp = planAgrupData.getListAssetosUp();
					// The grouping's whole up list is rescanned for each kept section and matched
					// on both dates exactly, so a section from 08:00 to 12:00 takes no entry
					// stored from 08:00 to 10:00; each up entry needs non-null dates, since equals
					// is called on them.
					for(int iAssetoUp=0; iAssetoUp<listAssetosUp.size(); iAssetoUp++) {
						planAssetoUp = (CenOpeProcaPlanAssetoUpData)listAssetosUp.get(iAssetoUp);
						if (planAssetoUp.getFecIniTramo().equals(tramoModuleData.getFecIniTramo()) &&
							planAssetoUp.getFecFinTramo().equals(tramoModuleData.getFecFinTramo())) {
							tramoUpData = new CenOpeProcaTramosUpData();
							tramoUpData.setFecIniTramo(planAssetoUp.getFecIniTramo());
							tramoUpData.setFecFinTramo(planAssetoUp.getFecFinTramo());
							tramoUpData.setNomAssetto(planAssetoUp.getNomAssetto());
							tramoUpData.setDisponibilidad(planAssetoUp.getDisponibilidad());
							tramoUpData.setPotMaxima(planAssetoUp.getPotMaxima());
							tramoUpData.setPotMinima(planAssetoUp.getPotMinima());
							tramoUpData.setPotImpuesta(planAssetoUp.getPotImpuesta());
							tramoUpData.setSemiBanda(planAssetoUp.getSemiBanda());
							tramoUpData.setGradSal(planAssetoUp.getGradSal());
							tramoUpData.setGradDis(planAssetoUp.getGradDis());
							tramoUpData.setTiempoAvv(planAssetoUp.getTiempoAvv());
							tramoUpData.setTiempoArr(planAssetoUp.getTiempoArr());
							// TcaUp and TcaDw are rebuilt from longValue(), which drops any
							// fractional part of a floating-point source (2.7 becomes 2); a null
							// source leaves the target unset.
							if (null != planAssetoUp.getTcaUp())
								tramoUpData.setTcaUp(new Long(planAssetoUp.getTcaUp().longValue()));
							if (null != planAssetoUp.getTcaDw())
								tramoUpData.setTcaDw(new Long(planAssetoUp.getTcaDw().longValue()));
							tramoUpData.setCodMotivacion(planAssetoUp.getCodMotivacion());

							tramoModuleData.addTramoUp(tramoUpData);
						}
					}
					// Sections with no flagged possible entry are dropped here, so neither they
					// nor any up entries reach the set.
					cjtoData.addTramo(tramoModuleData);
				}
			}
            moduleData.addConjunto(cjtoData);
		}
		return moduleData;
	}

	/**
	 * The header becomes a new plan only when both the plan id and loIdDecadale are null;
	 * otherwise it is an update plan carrying those ids and loOptLock, so exactly one of the two
	 * header slots is non-null. Each grouping then yields its groups with fixed-date parameters
	 * and mix rows, followed by flagged sections built as in getModuleData.
	 */
	public static CenOpeProcaUpdateGroupData getGroupData(CenOpeProcaPlanData plan, Date dFecIni, Date dFecFin, Long loIdDecadale, Long loOptLock, boolean bUpdOptimistLock) {
        CenOpeProcaUpdateGroupData groupData = new CenOpeProcaUpdateGroupData();
		CenOpeProcaTramosModuleData tramoModuleData = null;
		CenOpeProcaTramosUpData tramoUpData = null;

		List listAgrupaciones = null;
		List listGrupos = null;
		List listTramosGrupos = null;
		List listAssetosEsim = null;
		List listAssetosPosibles = null;
		List listAssetosUp = null;
		List listMixComb = null;

		CenOpeProcaPlanAgrupData planAgrupData = null;
		CenOpeProcaPlanGroupData planGrupoData = null;
        CenOpeProcaUpdateGroupNewPlanData newPlanData = null;
        CenOpeProcaUpdateGroupUpdatePlanData updatePlanData = null;
        CenOpeProcaUpdateGroupFixedDateData fixedDateData = null;
        CenOpeProcaUpdateGroupGrupoData groupGrupoData = null;
        CenOpeProcaUpdateGroupAgrupacionData agrupacionData = null;
        CenOpeProcaPlanMixCombData groupMixData = null;
		CenOpeProcaPlanTramoGrupoData planTramoGrupo = null;
        CenOpeProcaPlanTramoGrupoData planGroupTramoGrupo = null;
		CenOpeProcaData.Modulo planModuloGeneralData = null;
		CenOpeProcaPlanAssetoEsimData planAssetoEsim = null;
		CenOpeProcaPlanAssetoPosibleData planAssetoPosible = null;
		CenOpeProcaPlanAssetoUpData planAssetoUp = null;
		CenOpeProcaPlanMixCombData mixCombData = null;
		
		listAgrupaciones = plan.getListAgrupaciones();

        /* Asignamos los datos de cabecera */
        if(null == plan.getIdPlan() && null == loIdDecadale) {
            groupData.setUpdatePlan(null);
            newPlanData = new CenOpeProcaUpdateGroupNewPlanData();
            // Each date is wrapped in a Timestamp only when present, so a null date stays unset on
            // the new plan instead of failing.
            if(null != plan.getFecPlan())
                newPlanData.setFecPlan(new Timestamp(plan.getFecPlan().getTime()));
            if(null != dFecIni)
                newPlanData.setFecIni(new Timestamp(dFecIni.getTime()));
            if(null != dFecFin)
                newPlanData.setFecFin(new Timestamp(dFecFin.getTime()));
            newPlanData.setIdSecElemCentral(plan.getIdSecCentral());
            groupData.setNewPlan(newPlanData);
        }
        else {
            groupData.setNewPlan(null);
            updatePlanData = new CenOpeProcaUpdateGroupUpdatePlanData();
            updatePlanData.setIdPlan(plan.getIdPlan());
            // OlPlan is left null; the only lock value passed on is loOptLock, as OlDecadale.
            updatePlanData.setOlPlan(null);
            updatePlanData.setIdDecadale(loIdDecadale);
            updatePlanData.setOlDecadale(loOptLock);
            groupData.setUpdatePlan(updatePlanData);
        }

		for(int iAgrupacion=0; iAgrupacion < listAgrupaciones.size(); iAgrupacion++) {
            agrupacionData = new CenOpeProcaUpdateGroupAgrupacionData();
			planAgrupData = (CenOpeProcaPlanAgrupData)listAgrupaciones.get(iAgrupacion);
			agrupacionData.setValorCaractUp(planAgrupData.getCodUp());

			listGrupos = planAgrupData.getListGrupos();
			/* Buscamos sus grupos */
			for(int iGrupo=0; iGrupo<listGrupos.size(); iGrupo++) {
				planGrupoData = (CenOpeProcaPlanGroupData)listGrupos.get(iGrupo);
                groupGrupoData = new CenOpeProcaUpdateGroupGrupoData();

                // The set id is written once per group but always with the same grouping value,
                // and only when the plan already has an id; a grouping with no groups never
                // receives it.
                if(null != plan.getIdPlan())
                    agrupacionData.setIdCjtoGrupos(planAgrupData.getIdProcaCjtoGrupos());

                groupGrupoData.setIdSecElemGrupo(planGrupoData.getIdSecGrupo());
                groupGrupoData.setIdProcaGrupos(planGrupoData.getIdProcaGrupos());

				fixedDateData = new CenOpeProcaUpdateGroupFixedDateData();
				fixedDateData.setNota(planGrupoData.getDesNota());

				listTramosGrupos  = planGrupoData.getListTramosGrupos();
				// The plan's segment objects are handed to addParamGrupos as they are, not copied
				// field by field like the mix rows below.
				for(int iTramoGrupo=0; iTramoGrupo<listTramosGrupos.size(); iTramoGrupo++) {
					planTramoGrupo = (CenOpeProcaPlanTramoGrupoData)listTramosGrupos.get(iTramoGrupo);
                    fixedDateData.addParamGrupos(planTramoGrupo);
                }
                // FlagChangeData is forced to true for every group, even one with no segments.
                fixedDateData.setFlagChangeData(true);

                groupGrupoData.setFixedDate(fixedDateData);

                /* La nota del mix no depende del combustible */
                groupGrupoData.setDesNotaMix(planGrupoData.getDesNotaMix());

                listMixComb = planGrupoData.getListMixComb();
                // Each mix row is copied into a new CenOpeProcaPlanMixCombData, so the payload
                // holds its own row objects, and only the fields listed here are carried over.
                for(int iMixComb=0; iMixComb<listMixComb.size(); iMixComb++) {
                    mixCombData = (CenOpeProcaPlanMixCombData)listMixComb.get(iMixComb);
                    groupMixData = new CenOpeProcaPlanMixCombData();
                    groupMixData.setCodSubtipoComb(mixCombData.getCodSubTipoComb());
                    groupMixData.setDesSubTipoComb(mixCombData.getDesSubTipoComb());
                    groupMixData.setDesCortSubTipo(mixCombData.getDesCortSubtipo());
                    groupMixData.setCodCombustible(mixCombData.getCodCombustible());
                    groupMixData.setDescCombustible(mixCombData.getDescCombustible());
                    groupMixData.setPorcLimEmision(mixCombData.getPorcLimEmision());
                    groupMixData.setPorcUtilizOpr(mixCombData.getPorcUtilizOpr());
                    groupMixData.setPorcDispCentral(mixCombData.getPorcDispCentral());
                    groupMixData.setPorcPiano(mixCombData.getPorcPiano());
                    groupGrupoData.addMixComb(groupMixData);
                }
                agrupacionData.addGrupo(groupGrupoData);
            }

            /* Buscamos su configuración */
			listAssetosEsim = planAgrupData.getListAssetosEsim();
            // The section logic repeats getModuleData's: the same flag rule, the same exact date
            // matching and the same dropping of unflagged sections. Here the sections are attached
            // to the grouping rather than to a module set.
            for (int iAssetoEsim=0; iAssetoEsim < listAssetosEsim.size(); iAssetoEsim++) {
                planAssetoEsim = (CenOpeProcaPlanAssetoEsimData)listAssetosEsim.get(iAssetoEsim);
                tramoModuleData = new CenOpeProcaTramosModuleData();
                tramoModuleData.setFecIniTramo(planAssetoEsim.getFecIniTramo());
                tramoModuleData.setFecFinTramo(planAssetoEsim.getFecFinTramo());
                tramoModuleData.setNota(planAssetoEsim.getNota());
                tramoModuleData.setNumGVR1(planAssetoEsim.getGVR1());
                tramoModuleData.setNumGVR2(planAssetoEsim.getGVR2());

                listAssetosPosibles = planAssetoEsim.getListAssetosPosibles();
                for(int iAssetoPosible=0; iAssetoPosible<listAssetosPosibles.size(); iAssetoPosible++) {
                    planAssetoPosible = (CenOpeProcaPlanAssetoPosibleData)listAssetosPosibles.get(iAssetoPosible);
                    if(_UNO.equals(planAssetoPosible.getAssetoPrevisto()))
                        tramoModuleData.setIdSecDisposition(planAssetoPosible.getIdSecDisposition());
                }
                /* Para guardar su configuración los tramos tienen que tener un asseto previsto */
                if (null != tramoModuleData.getIdSecDisposition()) {
                    /* Buscamos su info de restricción*/
                    listAssetosUp = planAgrupData.getListAssetosUp();
                    for(int iAssetoUp=0; iAssetoUp<listAssetosUp.size(); iAssetoUp++) {
                        planAssetoUp = (CenOpeProcaPlanAssetoUpData)listAssetosUp.get(iAssetoUp);
                        if (planAssetoUp.getFecIniTramo().equals(tramoModuleData.getFecIniTramo()) &&
                            planAssetoUp.getFecFinTramo().equals(tramoModuleData.getFecFinTramo())) {
                            tramoUpData = new CenOpeProcaTramosUpData();
                            tramoUpData.setFecIniTramo(planAssetoUp.getFecIniTramo());
                            tramoUpData.setFecFinTramo(planAssetoUp.getFecFinTramo());
                            tramoUpData.setNomAssetto(planAssetoUp.getNomAssetto());
                            tramoUpData.setDisponibilidad(planAssetoUp.getDisponibilidad());
                            tramoUpData.setPotMaxima(planAssetoUp.getPotMaxima());
                            tramoUpData.setPotMinima(planAssetoUp.getPotMinima());
                            tramoUpData.setPotImpuesta(planAssetoUp.getPotImpuesta());
                            tramoUpData.setSemiBanda(planAssetoUp.getSemiBanda());
                            tramoUpData.setGradSal(planAssetoUp.getGradSal());
                            tramoUpData.setGradDis(planAssetoUp.getGradDis());
                            tramoUpData.setTiempoAvv(planAssetoUp.getTiempoAvv());
                            tramoUpData.setTiempoArr(planAssetoUp.getTiempoArr());
                            if (null != planAssetoUp.getTcaUp())
                                tramoUpData.setTcaUp(new Long(planAssetoUp.getTcaUp().longValue()));
                            if (null != planAssetoUp.getTcaDw())
                                tramoUpData.setTcaDw(new Long(planAssetoUp.getTcaDw().longValue()));
                            tramoUpData.setCodMotivacion(planAssetoUp.getCodMotivacion());

                            tramoModuleData.addTramoUp(tramoUpData);
                        }
                    }
                    agrupacionData.addTramo(tramoModuleData);
                }
            }
            // Each grouping is added in plan order, after all its groups and sections are filled.
            groupData.addAgrupacion(agrupacionData);
        }
		return groupData;
	}

	/**
	 * The flag value, shared by both methods, that selects a possible entry's disposition id.
	 */
	private static Long _UNO = Long.valueOf(1L);
}
