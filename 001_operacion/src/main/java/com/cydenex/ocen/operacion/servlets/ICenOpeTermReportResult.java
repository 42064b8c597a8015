/*
 * Builds a report result made of 70 named string fields and two repeatable child groups, on top of
 * the ExchangeStructure framework. The interface lists one setter per field and one add and remove
 * pair per child group, and every one of them may throw InvalidResult. __CenOpeTermReport__
 * registers its field definitions and child prototypes in its constructor and keeps the base index
 * of each block. Each setter then writes into the definition at that base plus a fixed offset and
 * reports the change through the matching update call. Molinos and Escalones follow the same
 * pattern for their own six and two fields, and their instances are attached to the report through
 * addMolinos and addEscalones.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Values are passed as text whatever their names suggest. The setters of __CenOpeTermReport__ hand
 * the String straight to writeFieldValueObj with no conversion, so any number formatting has to
 * happen before the call.
 */
public interface ICenOpeTermReportResult extends Result,IValidable
{
	
	
	/**
	 * In __CenOpeTermReport__ this reaches the child definition at complex offset 0, the first
	 * entry of objComplexDefinitions.
	 */
	public void addMolinos(Molinos obj)throws InvalidResult;

	/**
	 * In __CenOpeTermReport__ nIndex goes unchanged to removeInstance on the Molinos child, with
	 * no bounds check before that call.
	 */
	public void removeMolinos(int nIndex)throws InvalidResult;
	
	
	/**
	 * Reaches complex offset 1, because Escalones is second in objComplexDefinitions.
	 */
	public void addEscalones(Escalones obj)throws InvalidResult;

	/**
	 * As with removeMolinos, the index is forwarded unchecked, here to the Escalones child.
	 */
	public void removeEscalones(int nIndex)throws InvalidResult;
	

	/**
	 * urlLogo sits at simple offset 0. It is the only definition built with an empty second
	 * argument; every other field gets a single quote character there.
	 */
	public void setUrlLogo(String obj)throws InvalidResult; 
	

	/**
	 * Offsets 1 to 5 follow in declaration order: dia_aplicacion, descripcion, nom_central,
	 * nom_grupo, hora_aplicacion.
	 */
	public void setDiaAplicacion(String obj)throws InvalidResult; 
	

	public void setDescripcion(String obj)throws InvalidResult; 
	

	public void setNomCentral(String obj)throws InvalidResult; 
	

	public void setNomGrupo(String obj)throws InvalidResult; 
	

	public void setHoraAplicacion(String obj)throws InvalidResult; 
	

	/**
	 * Offsets 6 to 9 cover num_pot_nom_bruta, num_pot_nom_neta, num_ten_nom_sal and
	 * num_min_tecnico, in that order.
	 */
	public void setNumPotNomBruta(String obj)throws InvalidResult; 
	

	public void setNumPotNomNeta(String obj)throws InvalidResult; 
	

	public void setNumTenNomSal(String obj)throws InvalidResult; 
	

	public void setNumMinTecnico(String obj)throws InvalidResult; 
	

	/**
	 * Offsets 10 to 15 alternate cap_ab and pro_re for the suffixes pc, mc and mt. For example,
	 * setNumCapAbMc is 12 and setNumProReMt is 15.
	 */
	public void setNumCapAbPc(String obj)throws InvalidResult; 
	

	public void setNumProRePc(String obj)throws InvalidResult; 
	

	public void setNumCapAbMc(String obj)throws InvalidResult; 
	

	public void setNumProReMc(String obj)throws InvalidResult; 
	

	public void setNumCapAbMt(String obj)throws InvalidResult; 
	

	public void setNumProReMt(String obj)throws InvalidResult; 
	

	/**
	 * The nine num_ta setters form a 3 by 3 grid. Each of cfria, cemb and ccal is paired with
	 * tfria, ttemp and tcal, filling offsets 16 to 24 row by row.
	 */
	public void setNumTaCfriaTfria(String obj)throws InvalidResult; 
	

	public void setNumTaCfriaTtemp(String obj)throws InvalidResult; 
	

	public void setNumTaCfriaTcal(String obj)throws InvalidResult; 
	

	public void setNumTaCembTfria(String obj)throws InvalidResult; 
	

	public void setNumTaCembTtemp(String obj)throws InvalidResult; 
	

	public void setNumTaCembTcal(String obj)throws InvalidResult; 
	

	public void setNumTaCcalTfria(String obj)throws InvalidResult; 
	

	public void setNumTaCcalTtemp(String obj)throws InvalidResult; 
	

	public void setNumTaCcalTcal(String obj)throws InvalidResult; 
	

	/**
	 * The ea setters come in four numbered blocks. Each block has af, at and ac, each with a Pot
	 * and an Ene value: six per block and 24 in all, at offsets 25 to 48.
	 */
	public void setNumEa1afPot(String obj)throws InvalidResult; 
	

	public void setNumEa1afEne(String obj)throws InvalidResult; 
	

	public void setNumEa1atPot(String obj)throws InvalidResult; 
	

	public void setNumEa1atEne(String obj)throws InvalidResult; 
	

	public void setNumEa1acPot(String obj)throws InvalidResult; 
	

	public void setNumEa1acEne(String obj)throws InvalidResult; 
	

	public void setNumEa2afPot(String obj)throws InvalidResult; 
	

	public void setNumEa2afEne(String obj)throws InvalidResult; 
	

	public void setNumEa2atPot(String obj)throws InvalidResult; 
	

	public void setNumEa2atEne(String obj)throws InvalidResult; 
	

	public void setNumEa2acPot(String obj)throws InvalidResult; 
	

	public void setNumEa2acEne(String obj)throws InvalidResult; 
	

	public void setNumEa3afPot(String obj)throws InvalidResult; 
	

	public void setNumEa3afEne(String obj)throws InvalidResult; 
	

	public void setNumEa3atPot(String obj)throws InvalidResult; 
	

	public void setNumEa3atEne(String obj)throws InvalidResult; 
	

	public void setNumEa3acPot(String obj)throws InvalidResult; 
	

	public void setNumEa3acEne(String obj)throws InvalidResult; 
	

	public void setNumEa4afPot(String obj)throws InvalidResult; 
	

	public void setNumEa4afEne(String obj)throws InvalidResult; 
	

	public void setNumEa4atPot(String obj)throws InvalidResult; 
	

	public void setNumEa4atEne(String obj)throws InvalidResult; 
	

	public void setNumEa4acPot(String obj)throws InvalidResult; 
	

	public void setNumEa4acEne(String obj)throws InvalidResult; 
	

	/**
	 * The eb setters hold four numbered Pot and Ene pairs at offsets 49 to 56, with Pot always at
	 * the even offset of each pair.
	 */
	public void setNumEb1Pot(String obj)throws InvalidResult; 
	

	public void setNumEb1Ene(String obj)throws InvalidResult; 
	

	public void setNumEb2Pot(String obj)throws InvalidResult; 
	

	public void setNumEb2Ene(String obj)throws InvalidResult; 
	

	public void setNumEb3Pot(String obj)throws InvalidResult; 
	

	public void setNumEb3Ene(String obj)throws InvalidResult; 
	

	public void setNumEb4Pot(String obj)throws InvalidResult; 
	

	public void setNumEb4Ene(String obj)throws InvalidResult; 
	

	/**
	 * Offsets 57 to 59 are num_arr_frio, num_arr_temp and num_arr_cal.
	 */
	public void setNumArrFrio(String obj)throws InvalidResult; 
	

	public void setNumArrTemp(String obj)throws InvalidResult; 
	

	public void setNumArrCal(String obj)throws InvalidResult; 
	

	/**
	 * Offsets 60 to 62 are the three cos_om values: fijo, var and arr.
	 */
	public void setCosOmFijo(String obj)throws InvalidResult; 
	

	public void setCosOmVar(String obj)throws InvalidResult; 
	

	public void setCosOmArr(String obj)throws InvalidResult; 
	

	/**
	 * Offsets 63 to 66 are the ramp values: hor subir, hor bajar, 15 subir, 15 bajar.
	 */
	public void setDesRampHorSubir(String obj)throws InvalidResult; 
	

	public void setDesRampHorBajar(String obj)throws InvalidResult; 
	

	public void setDesRamp15Subir(String obj)throws InvalidResult; 
	

	public void setDesRamp15Bajar(String obj)throws InvalidResult; 
	

	/**
	 * des_observaciones, fec_hor_edicion and num_revision close the list at offsets 67, 68 and 69.
	 */
	public void setDesObservaciones(String obj)throws InvalidResult; 
	

	public void setFecHorEdicion(String obj)throws InvalidResult; 
	

	public void setNumRevision(String obj)throws InvalidResult; 
	

	
	

	/**
	 * Concrete structure whose public methods carry the same names and signatures as the interface
	 * above. Each setter and each add or remove call is a two-step write-then-update against the
	 * framework's definition arrays.
	 */
	public static class __CenOpeTermReport__ extends ExchangeStructure
	{
		/**
		 * Base value returned when the 70 string definitions were appended. Every setter adds its
		 * fixed offset to it to find its slot in simpleDefinitions.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base value returned for the two child prototypes. Molinos is found at base plus 0 and
		 * Escalones at base plus 1, matching their order in objComplexDefinitions.
		 */
		private int nInitialComplexDefinition;

		
		
		/**
		 * Protected, so only the no-arg constructor or a subclass chooses the name and flags. It
		 * does not call writeArranger itself.
		 */
		protected __CenOpeTermReport__(String strName, boolean bRepeatable,boolean bMandatory)
		{
			// The flags reach super in the order mandatory, then repeatable, the reverse of this
			// constructor's parameter order. Any new caller must keep that mapping in mind.
			super(strName,bMandatory,bRepeatable);
			
			// Array order is the contract: the entry at position k is what every setter reaches
			// with offset k. New fields belong at the end; otherwise every later offset in the
			// setters must move.
			ExchangeVariable objSimpleDefinitions[]={
					new ExchangeVariable_String("urlLogo", "")
,					new ExchangeVariable_String("dia_aplicacion", "'")
,					new ExchangeVariable_String("descripcion", "'")
,					new ExchangeVariable_String("nom_central", "'")
,					new ExchangeVariable_String("nom_grupo", "'")
,					new ExchangeVariable_String("hora_aplicacion", "'")
,					new ExchangeVariable_String("num_pot_nom_bruta", "'")
,					new ExchangeVariable_String("num_pot_nom_neta", "'")
,					new ExchangeVariable_String("num_ten_nom_sal", "'")
,					new ExchangeVariable_String("num_min_tecnico", "'")
,					new ExchangeVariable_String("num_cap_ab_pc", "'")
,					new ExchangeVariable_String("num_pro_re_pc", "'")
,					new ExchangeVariable_String("num_cap_ab_mc", "'")
,					new ExchangeVariable_String("num_pro_re_mc", "'")
,					new ExchangeVariable_String("num_cap_ab_mt", "'")
,					new ExchangeVariable_String("num_pro_re_mt", "'")
,					new ExchangeVariable_String("num_ta_cfria_tfria", "'")
,					new ExchangeVariable_String("num_ta_cfria_ttemp", "'")
,					new ExchangeVariable_String("num_ta_cfria_tcal", "'")
,					new ExchangeVariable_String("num_ta_cemb_tfria", "'")
,					new ExchangeVariable_String("num_ta_cemb_ttemp", "'")
,					new ExchangeVariable_String("num_ta_cemb_tcal", "'")
,					new ExchangeVariable_String("num_ta_ccal_tfria", "'")
,					new ExchangeVariable_String("num_ta_ccal_ttemp", "'")
,					new ExchangeVariable_String("num_ta_ccal_tcal", "'")
,					new ExchangeVariable_String("num_ea_1af_pot", "'")
,					new ExchangeVariable_String("num_ea_1af_ene", "'")
,					new ExchangeVariable_String("num_ea_1at_pot", "'")
,					new ExchangeVariable_String("num_ea_1at_ene", "'")
,					new ExchangeVariable_String("num_ea_1ac_pot", "'")
,					new ExchangeVariable_String("num_ea_1ac_ene", "'")
,					new ExchangeVariable_String("num_ea_2af_pot", "'")
,					new ExchangeVariable_String("num_ea_2af_ene", "'")
,					new ExchangeVariable_String("num_ea_2at_pot", "'")
,					new ExchangeVariable_String("num_ea_2at_ene", "'")
,					new ExchangeVariable_String("num_ea_2ac_pot", "'")
,					new ExchangeVariable_String("num_ea_2ac_ene", "'")
,					new ExchangeVariable_String("num_ea_3af_pot", "'")
,					new ExchangeVariable_String("num_ea_3af_ene", "'")
,					new ExchangeVariable_String("num_ea_3at_pot", "'")
,					new ExchangeVariable_String("num_ea_3at_ene", "'")
,					new ExchangeVariable_String("num_ea_3ac_pot", "'")
,					new ExchangeVariable_String("num_ea_3ac_ene", "'")
,					new ExchangeVariable_String("num_ea_4af_pot", "'")
,					new ExchangeVariable_String("num_ea_4af_ene", "'")
,					new ExchangeVariable_String("num_ea_4at_pot", "'")
,					new ExchangeVariable_String("num_ea_4at_ene", "'")
,					new ExchangeVariable_String("num_ea_4ac_pot", "'")
,					new ExchangeVariable_String("num_ea_4ac_ene", "'")
,					new ExchangeVariable_String("num_eb_1_pot", "'")
,					new ExchangeVariable_String("num_eb_1_ene", "'")
,					new ExchangeVariable_String("num_eb_2_pot", "'")
,					new ExchangeVariable_String("num_eb_2_ene", "'")
,					new ExchangeVariable_String("num_eb_3_pot", "'")
,					new ExchangeVariable_String("num_eb_3_ene", "'")
,					new ExchangeVariable_String("num_eb_4_pot", "'")
,					new ExchangeVariable_String("num_eb_4_ene", "'")
,					new ExchangeVariable_String("num_arr_frio", "'")
,					new ExchangeVariable_String("num_arr_temp", "'")
,					new ExchangeVariable_String("num_arr_cal", "'")
,					new ExchangeVariable_String("cos_om_fijo", "'")
,					new ExchangeVariable_String("cos_om_var", "'")
,					new ExchangeVariable_String("cos_om_arr", "'")
,					new ExchangeVariable_String("des_ramp_hor_subir", "'")
,					new ExchangeVariable_String("des_ramp_hor_bajar", "'")
,					new ExchangeVariable_String("des_ramp_15_subir", "'")
,					new ExchangeVariable_String("des_ramp_15_bajar", "'")
,					new ExchangeVariable_String("des_observaciones", "'")
,					new ExchangeVariable_String("fec_hor_edicion", "'")
,					new ExchangeVariable_String("num_revision", "'")

			};
			
			// Storing the returned base, instead of assuming zero, keeps every offset correct even
			// if simpleDefinitions already held entries when this block was appended.
			nInitialSimpleDefinition=appendSimpleDefinitions(objSimpleDefinitions);			
			
			// Freshly built Molinos and Escalones objects serve as the definitions for the two
			// child groups. Their public constructors name them molinos and escalones.
			ExchangeStructure objComplexDefinitions[]={
			
			new Molinos()
,			new Escalones()
			};
			
			// Complex definitions get their own base, separate from the simple one, so offsets 0
			// and 1 used by the add and remove methods never collide with field offsets.
			nInitialComplexDefinition=appendComplexDefinitions(objComplexDefinitions);			
		}

		public __CenOpeTermReport__()
		{
			// Both flags are false, so the reversed order in which the protected constructor
			// forwards them to super makes no difference for this call.
			this("CenOpeTermReport",false,false);
			
			// Java requires this(...) to run first, so every simple and complex definition is
			// already appended when the arranger is created over this object.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addMolinos(Molinos obj)throws InvalidResult
		{
				// The child structure is fetched for writing and the instance is added to it.
				// updateComplexStructure is then told which definition changed, and both steps
				// must use the same offset or the update would target the other group.
				readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(obj);				
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeMolinos(int nIndex)throws InvalidResult
		{
				// removeInstance gets nIndex as is, so the index counts instances previously added
				// through addMolinos on this child.
				readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);				
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		public void addEscalones(Escalones obj)throws InvalidResult
		{
				// Same two steps as addMolinos, shifted to offset 1. Changing the order of
				// objComplexDefinitions would silently swap the two groups here.
				readFinalStructureForWrite(nInitialComplexDefinition+1).addInstance(obj);				
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}

		public void removeEscalones(int nIndex)throws InvalidResult
		{
				// Removal by position in the Escalones child, reported through
				// updateComplexStructure at the same offset 1.
				readFinalStructureForWrite(nInitialComplexDefinition+1).removeInstance(nIndex);				
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}
		

		public void setUrlLogo(String obj)throws InvalidResult
		{
			// Each setter writes obj into its slot first, then calls updateSimpleStructure on that
			// same slot. For example, with a base of 0 this is simpleDefinitions[0], the urlLogo
			// entry; with a base of 5 it would be simpleDefinitions[5].
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setDiaAplicacion(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

		public void setDescripcion(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}

		public void setNomCentral(String obj)throws InvalidResult
		{
			// Offset 3 is the fourth array entry, nom_central. If the base is 2, this writes
			// simpleDefinitions[5].
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
		}

		public void setNomGrupo(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
		}

		public void setHoraAplicacion(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
		}

		public void setNumPotNomBruta(String obj)throws InvalidResult
		{
			// Offsets 6 through 9 run in array order. A new field inserted between them would
			// shift these setters onto the wrong definitions.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
		}

		public void setNumPotNomNeta(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
		}

		public void setNumTenNomSal(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
		}

		public void setNumMinTecnico(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
		}

		public void setNumCapAbPc(String obj)throws InvalidResult
		{
			// Offset 10 is num_cap_ab_pc; the pro_re value for the same suffix follows at 11.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
		}

		public void setNumProRePc(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
		}

		public void setNumCapAbMc(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
		}

		public void setNumProReMc(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
		}

		public void setNumCapAbMt(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+14],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+14]);
		}

		public void setNumProReMt(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+15],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+15]);
		}

		public void setNumTaCfriaTfria(String obj)throws InvalidResult
		{
			// Start of the ta grid at 16. Offset = 16 + 3 × row + column, with rows cfria, cemb,
			// ccal and columns tfria, ttemp, tcal; for example, cemb with ttemp gives 16 + 3 + 1 =
			// 20.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+16],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+16]);
		}

		public void setNumTaCfriaTtemp(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+17],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+17]);
		}

		public void setNumTaCfriaTcal(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+18],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+18]);
		}

		public void setNumTaCembTfria(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+19],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+19]);
		}

		public void setNumTaCembTtemp(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+20],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+20]);
		}

		public void setNumTaCembTcal(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+21],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+21]);
		}

		public void setNumTaCcalTfria(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+22],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+22]);
		}

		public void setNumTaCcalTtemp(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+23],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+23]);
		}

		public void setNumTaCcalTcal(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+24],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+24]);
		}

		public void setNumEa1afPot(String obj)throws InvalidResult
		{
			// ea block 1 starts at 25. Each block starts six higher, so blocks 2, 3 and 4 begin at
			// 31, 37 and 43.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+25],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+25]);
		}

		public void setNumEa1afEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+26],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+26]);
		}

		public void setNumEa1atPot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+27],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+27]);
		}

		public void setNumEa1atEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+28],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+28]);
		}

		public void setNumEa1acPot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+29],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+29]);
		}

		public void setNumEa1acEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+30],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+30]);
		}

		public void setNumEa2afPot(String obj)throws InvalidResult
		{
			// Block 2 begins at 31 = 25 + 6, with af Pot as its first entry.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+31],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+31]);
		}

		public void setNumEa2afEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+32],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+32]);
		}

		public void setNumEa2atPot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+33],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+33]);
		}

		public void setNumEa2atEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+34],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+34]);
		}

		public void setNumEa2acPot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+35],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+35]);
		}

		public void setNumEa2acEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+36],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+36]);
		}

		public void setNumEa3afPot(String obj)throws InvalidResult
		{
			// Block 3 begins at 37 = 25 + 2 × 6.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+37],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+37]);
		}

		public void setNumEa3afEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+38],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+38]);
		}

		public void setNumEa3atPot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+39],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+39]);
		}

		public void setNumEa3atEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+40],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+40]);
		}

		public void setNumEa3acPot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+41],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+41]);
		}

		public void setNumEa3acEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+42],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+42]);
		}

		public void setNumEa4afPot(String obj)throws InvalidResult
		{
			// Block 4 begins at 43 = 25 + 3 × 6. Its last value, ac Ene, lands on 48.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+43],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+43]);
		}

		public void setNumEa4afEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+44],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+44]);
		}

		public void setNumEa4atPot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+45],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+45]);
		}

		public void setNumEa4atEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+46],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+46]);
		}

		public void setNumEa4acPot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+47],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+47]);
		}

		public void setNumEa4acEne(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+48],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+48]);
		}

		public void setNumEb1Pot(String obj)throws InvalidResult
		{
			// eb pair n places Pot at 49 + 2 × (n − 1) and Ene one higher, so pair 3 uses 53 and
			// 54.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+49],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+49]);
		}

		public void setNumEb1Ene(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+50],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+50]);
		}

		public void setNumEb2Pot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+51],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+51]);
		}

		public void setNumEb2Ene(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+52],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+52]);
		}

		public void setNumEb3Pot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+53],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+53]);
		}

		public void setNumEb3Ene(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+54],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+54]);
		}

		public void setNumEb4Pot(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+55],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+55]);
		}

		public void setNumEb4Ene(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+56],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+56]);
		}

		public void setNumArrFrio(String obj)throws InvalidResult
		{
			// Offsets 57 to 59 come right after the last eb value at 56.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+57],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+57]);
		}

		public void setNumArrTemp(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+58],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+58]);
		}

		public void setNumArrCal(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+59],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+59]);
		}

		public void setCosOmFijo(String obj)throws InvalidResult
		{
			// Offsets 60 to 62 hold the cos_om values in the order fijo, var, arr.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+60],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+60]);
		}

		public void setCosOmVar(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+61],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+61]);
		}

		public void setCosOmArr(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+62],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+62]);
		}

		public void setDesRampHorSubir(String obj)throws InvalidResult
		{
			// The four ramp values occupy 63 to 66; hor subir is the first of them.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+63],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+63]);
		}

		public void setDesRampHorBajar(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+64],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+64]);
		}

		public void setDesRamp15Subir(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+65],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+65]);
		}

		public void setDesRamp15Bajar(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+66],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+66]);
		}

		public void setDesObservaciones(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+67],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+67]);
		}

		public void setFecHorEdicion(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+68],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+68]);
		}

		public void setNumRevision(String obj)throws InvalidResult
		{
			// Offset 69 is the last of the 70 entries. A field appended to the array would take
			// offset 70 and need a new setter here.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+69],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+69]);
		}

	
		

	}
	
	/**
	 * Child group with six string fields. Each added instance becomes one more entry of the
	 * molinos group inside the report.
	 */
	public static class Molinos extends ExchangeStructure
	{
		/**
		 * Base value returned when the six definitions were appended; the setters add offsets 0 to
		 * 5 to it.
		 */
		private int nInitialSimpleDefinition;

		
		
		protected Molinos(String strName, boolean bRepeatable,boolean bMandatory)
		{
			// The same reversed flag order as the report constructor applies here. The public
			// constructor passes true for both, so it has no effect there.
			super(strName,bMandatory,bRepeatable);
			
			// Positions 0 to 5 here are the offsets used by the six setters below, in the same
			// order.
			ExchangeVariable objSimpleDefinitions[]={
					new ExchangeVariable_String("des_num_molinos", "'")
,					new ExchangeVariable_String("num_carga_desde", "'")
,					new ExchangeVariable_String("num_carga_hasta", "'")
,					new ExchangeVariable_String("num_carga_preferente", "'")
,					new ExchangeVariable_String("des_regulacion_secundaria", "'")
,					new ExchangeVariable_String("des_condicionantes", "'")

			};
			
			// The returned base is kept so the offsets stay valid even if simpleDefinitions was
			// not empty beforehand.
			nInitialSimpleDefinition=appendSimpleDefinitions(objSimpleDefinitions);			
		}

		/**
		 * Builds a child named molinos. By this class's parameter names it is passed as
		 * repeatable and mandatory.
		 */
		public Molinos()
		{
			// Positional arguments: name, then bRepeatable = true, then bMandatory = true.
			this("molinos",true,true);
			
			// Only the public constructor installs the arranger. An object built through the
			// protected constructor leaves it unset here.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setDesNumMolinos(String obj)throws InvalidResult
		{
			// Offset 0 maps to des_num_molinos, the first array entry.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setNumCargaDesde(String obj)throws InvalidResult
		{
			// Offsets 1 and 2 map to num_carga_desde and num_carga_hasta. Both are plain strings,
			// so no ordering between them is checked here.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

		public void setNumCargaHasta(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}

		public void setNumCargaPreferente(String obj)throws InvalidResult
		{
			// Offset 3 is num_carga_preferente, which likewise gets no comparison with the desde
			// and hasta values.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
		}

		public void setDesRegulacionSecundaria(String obj)throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
		}

		public void setDesCondicionantes(String obj)throws InvalidResult
		{
			// Offset 5 is the last of the six, des_condicionantes.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
		}

	
		

	}
	
	/**
	 * Child group with two string fields, attached to the report through addEscalones.
	 */
	public static class Escalones extends ExchangeStructure
	{
		/**
		 * Base value for the two definitions; offsets 0 and 1 are added to it.
		 */
		private int nInitialSimpleDefinition;

		
		
		protected Escalones(String strName, boolean bRepeatable,boolean bMandatory)
		{
			// Flags reach super as mandatory, then repeatable, the reverse of this constructor's
			// parameter order.
			super(strName,bMandatory,bRepeatable);
			
			// Position 0 is num_pot_neta and position 1 is des_cond_funcionamiento, matching the
			// two setters below.
			ExchangeVariable objSimpleDefinitions[]={
					new ExchangeVariable_String("num_pot_neta", "'")
,					new ExchangeVariable_String("des_cond_funcionamiento", "'")

			};
			
			// Keeping the returned base keeps the setters aligned whatever simpleDefinitions held
			// before.
			nInitialSimpleDefinition=appendSimpleDefinitions(objSimpleDefinitions);			
		}

		/**
		 * Builds a child named escalones. It is passed as repeatable and mandatory, then the
		 * arranger is installed after the definitions exist.
		 */
		public Escalones()
		{
			// With both flags true, the reversed order in the protected constructor's super call
			// makes no difference here.
			this("escalones",true,true);
			
			// An object made through the protected constructor skips this call and has no arranger
			// set by this class.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setNumPotNeta(String obj)throws InvalidResult
		{
			// Offset 0 writes num_pot_neta and reports it through updateSimpleStructure on the
			// same slot.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setDesCondFuncionamiento(String obj)throws InvalidResult
		{
			// Offset 1 is the last definition of this group; a third field would need offset 2 and
			// a matching array entry.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],obj);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

	
		

	}
	




}
