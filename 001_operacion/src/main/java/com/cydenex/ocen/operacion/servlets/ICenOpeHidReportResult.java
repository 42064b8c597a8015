/*
 * Models a report result as a tree of exchange structures: a root named CenOpeHidReport with
 * sixteen string fields, plus three child structures, carac_grupo_hid, func_min_tec and
 * carac_embal, each with its own string fields. Each structure's constructor appends its
 * definitions to the ExchangeStructure base and stores the returned offset. Every setter, add or
 * remove method then addresses its slot as that offset plus a fixed position. A caller creates the
 * root and each child with their no-arg constructors, fills fields through the setters, and
 * attaches children with the root's add methods.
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
 * Contract for filling the report. The add and remove pairs manage the three child lists, and each
 * setter replaces one string field. The nested __CenOpeHidReport__ class provides methods with
 * these same signatures.
 */
public interface ICenOpeHidReportResult extends Result, IValidable {

	// (carac_grupo_hid)

	public void addCaracGrupoHid(CaracGrupoHid
			carac_grupo_hid) throws InvalidResult;

	/**
	 * In the root class, index is passed unchanged to removeInstance on the carac_grupo_hid
	 * structure, with no range check of its own.
	 */
	public void removeCaracGrupoHid(int index)
			throws InvalidResult;

	// (func_min_tec)

	public void addFuncMinTec(FuncMinTec
			func_min_tec) throws InvalidResult;

	public void removeFuncMinTec(int index)
			throws InvalidResult;

	// (carac_embal)

	public void addCaracEmbal(CaracEmbal
			carac_embal) throws InvalidResult;

	public void removeCaracEmbal(int index)
			throws InvalidResult;

	// Fields setter

	public void setUrlLogo(String urlLogo) throws
			InvalidResult;

	public void setDiaAplicacion(String
			dia_aplicacion) throws InvalidResult;

	public void setDescripcion(String descripcion)
			throws InvalidResult;

	public void setNomFuncional(String
			nom_funcional) throws InvalidResult;

	public void setNumGrupos(String num_grupos)
			throws InvalidResult;

	public void setHoraAplicacion(String
			hora_aplicacion) throws InvalidResult;

	public void setNumPotNomBruta(String
			num_pot_nom_bruta) throws InvalidResult;

	public void setNumPotNomNeta(String
			num_pot_nom_neta) throws InvalidResult;

	public void setNumTenNomSal(String
			num_ten_nom_sal) throws InvalidResult;

	public void setDesRegula(String des_regula)
			throws InvalidResult;

	public void setDesRestriccion(String
			des_restriccion) throws InvalidResult;

	public void setDesRampHorSubir(String
			des_ramp_hor_subir) throws InvalidResult;

	public void setDesRampHorBajar(String
			des_ramp_hor_bajar) throws InvalidResult;

	public void setDesObservaciones(String
			des_observaciones) throws InvalidResult;

	public void setFecEdicion(String fec_edicion)
			throws InvalidResult;

	public void setNumRevision(String num_revision)
			throws InvalidResult;

	/**
	 * Root structure. As a member of an interface it is implicitly public and static, so it can be
	 * created without any enclosing instance.
	 */
	class __CenOpeHidReport__ extends
			ExchangeStructure {

		/**
		 * Where this class's sixteen simple definitions start in the inherited simpleDefinitions
		 * array. Every setter adds its fixed position (0 to 15) to this value.
		 */
		private int
				nInitialSimpleDefinition;
		/**
		 * Where the three child definitions start in complexDefinitions. The add and remove
		 * methods add 0, 1 or 2 to this value.
		 */
		private int
				nInitialComplexDefinition;

		/**
		 * Builds the definition tables only. Unlike the no-arg constructor, it installs no
		 * arranger.
		 */
		protected __CenOpeHidReport__
				(String strName, boolean
				bRepeatable, boolean
				bMandatory) {
			// The braces after super open two plain blocks inside the constructor, each scoping
			// one local array. Simple definitions are appended before complex ones, and each
			// returned offset is stored at once.
			super(strName, bMandatory,
					bRepeatable); {
				// Array order fixes each field's slot: urlLogo is position 0 and num_revision is
				// position 15. Inserting or reordering an entry here moves the slot that every
				// later setter writes to. Only urlLogo passes a second argument other than the
				// single quote the other fifteen use.
				ExchangeVariable[] aSimpleDefs =
						{new ExchangeVariable_String
								("urlLogo", ""), new
								ExchangeVariable_String
								("dia_aplicacion",
										"'"), new
								ExchangeVariable_String
								("descripcion", "'"),
								new
										ExchangeVariable_String
										("nom_funcional",
												"'"),
								new
										ExchangeVariable_String
										("num_grupos",
												"'"),
								new
										ExchangeVariable_String
										("hora_aplicacion",
												"'"),
								new
										ExchangeVariable_String
										("num_pot_nom_bruta",
												"'"),
								new
										ExchangeVariable_String
										("num_pot_nom_neta",
												"'"),
								new
										ExchangeVariable_String
										("num_ten_nom_sal",
												"'"),
								new
										ExchangeVariable_String
										("des_regula",
												"'"),
								new
										ExchangeVariable_String
										("des_restriccion",
												"'"),
								new
										ExchangeVariable_String
										("des_ramp_hor_subir",
												"'"),
								new
										ExchangeVariable_String
										("des_ramp_hor_bajar",
												"'"),
								new
										ExchangeVariable_String
										("des_observaciones",
												"'"),
								new
										ExchangeVariable_String
										("fec_edicion",
												"'"),
								new
										ExchangeVariable_String
										("num_revision",
												"'")};

				// The setters rely on this return value being the index of the first appended
				// entry. If it returned 5, setNumRevision would write simpleDefinitions[5 + 15],
				// which is simpleDefinitions[20].
				nInitialSimpleDefinition =
						appendSimpleDefinitions
								(aSimpleDefs);
			} {
				// Each child comes from its no-arg constructor, so it carries its tag name and its
				// own arranger. Positions 0, 1 and 2 here are the constants used by the
				// CaracGrupoHid, FuncMinTec and CaracEmbal methods below.
				ExchangeStructure[] aComplexDefs =
						{new CaracGrupoHid(), new
								FuncMinTec(), new
								CaracEmbal()};

				nInitialComplexDefinition =
						appendComplexDefinitions
								(aComplexDefs);
			}
		}

		public __CenOpeHidReport__() {
			// Both flags are false, so which super parameter receives which makes no difference
			// for the root.
			this("CenOpeHidReport", false, false);
			// Runs after this(...) returns, so the arranger is given a structure whose simple and
			// complex definitions already exist.
			writeArranger(new
					StructureArrangerNudeImpl
					(this));
		}

		/*
		 *
		 * Complex fields
		 *
		 */

		// (carac_grupo_hid)

		public void addCaracGrupoHid(CaracGrupoHid
											 carac_grupo_hid) throws InvalidResult {
			// Fetches the carac_grupo_hid child definition at the absolute index (offset + 0) and
			// adds the caller's object as one more instance of it.
			readFinalStructureForWrite
					(nInitialComplexDefinition +
							0).addInstance
					(carac_grupo_hid);

			// Reads the definition straight from complexDefinitions at the same absolute index.
			// Both calls must use the same position, or the update would target a different child
			// than the one just changed.
			updateComplexStructure
					(complexDefinitions
							[nInitialComplexDefinition+
							0]);
		}

		public void removeCaracGrupoHid(int index)
				throws InvalidResult {
			// index goes unchanged to removeInstance, and nothing in this method checks its range.
			readFinalStructureForWrite
					(nInitialComplexDefinition +
							0).removeInstance(index);

			updateComplexStructure
					(complexDefinitions
							[nInitialComplexDefinition+
							0]);
		}

		// (func_min_tec)

		public void addFuncMinTec(FuncMinTec
										  func_min_tec) throws InvalidResult {
			// Position 1 matches FuncMinTec, the second entry of aComplexDefs.
			readFinalStructureForWrite
					(nInitialComplexDefinition +
							1).addInstance
					(func_min_tec);

			updateComplexStructure
					(complexDefinitions
							[nInitialComplexDefinition+
							1]);
		}

		public void removeFuncMinTec(int index)
				throws InvalidResult {
			// Removal mirrors addFuncMinTec: same slot, then the same update call.
			readFinalStructureForWrite
					(nInitialComplexDefinition +
							1).removeInstance(index);

			updateComplexStructure
					(complexDefinitions
							[nInitialComplexDefinition+
							1]);
		}

		// (carac_embal)

		public void addCaracEmbal(CaracEmbal
										  carac_embal) throws InvalidResult {
			// Position 2 matches CaracEmbal, the last of the three complex definitions.
			readFinalStructureForWrite
					(nInitialComplexDefinition +
							2).addInstance
					(carac_embal);

			updateComplexStructure
					(complexDefinitions
							[nInitialComplexDefinition+
							2]);
		}

		public void removeCaracEmbal(int index)
				throws InvalidResult {
			// With CaracEmbal at slot 2, this index counts only within the carac_embal instances.
			readFinalStructureForWrite
					(nInitialComplexDefinition +
							2).removeInstance(index);

			updateComplexStructure
					(complexDefinitions
							[nInitialComplexDefinition+
							2]);
		}

		/*
		 *
		 * Simple fields
		 *
		 */

		public void setUrlLogo(String urlLogo) throws
				InvalidResult {

			// Writes into slot offset + 0 (urlLogo). The argument, null included, reaches
			// writeFieldValueObj without any check here.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							0], urlLogo);

			// Always paired with the write above on the same definition entry. Every setter in
			// this file follows this write-then-update order.
			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							0]);
		}

		public void setDiaAplicacion(String
											 dia_aplicacion) throws InvalidResult {

			// Slot 1 is dia_aplicacion, the second entry of aSimpleDefs.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							1], dia_aplicacion);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							1]);
		}

		public void setDescripcion(String descripcion)
				throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							2], descripcion);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							2]);
		}

		public void setNomFuncional(String
											nom_funcional) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							3], nom_funcional);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							3]);
		}

		public void setNumGrupos(String num_grupos)
				throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							4], num_grupos);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							4]);
		}

		public void setHoraAplicacion(String
											  hora_aplicacion) throws InvalidResult {

			// Position 5 matches hora_aplicacion, the sixth entry of aSimpleDefs.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							5], hora_aplicacion);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							5]);
		}

		public void setNumPotNomBruta(String
											  num_pot_nom_bruta) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							6], num_pot_nom_bruta);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							6]);
		}

		public void setNumPotNomNeta(String
											 num_pot_nom_neta) throws InvalidResult {

			// Position 7 is num_pot_nom_neta. Position 6, used by setNumPotNomBruta, is the entry
			// just before it.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							7], num_pot_nom_neta);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							7]);
		}

		public void setNumTenNomSal(String
											num_ten_nom_sal) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							8], num_ten_nom_sal);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							8]);
		}

		public void setDesRegula(String des_regula)
				throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							9], des_regula);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							9]);
		}

		public void setDesRestriccion(String
											  des_restriccion) throws InvalidResult {

			// Position 10 is des_restriccion, the eleventh entry.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							10], des_restriccion);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							10]);
		}

		public void setDesRampHorSubir(String
											   des_ramp_hor_subir) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							11], des_ramp_hor_subir);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							11]);
		}

		public void setDesRampHorBajar(String
											   des_ramp_hor_bajar) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							12], des_ramp_hor_bajar);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							12]);
		}

		public void setDesObservaciones(String
												des_observaciones) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							13], des_observaciones);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							13]);
		}

		public void setFecEdicion(String fec_edicion)
				throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							14], fec_edicion);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							14]);
		}

		public void setNumRevision(String
										   num_revision) throws InvalidResult {

			// Position 15 is the last of the sixteen entries, so adding a field after num_revision
			// needs the next position, 16.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							15], num_revision);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							15]);
		}
	}

	/*
	 *
	 * Structure definitions
	 *
	 */

	// (carac_grupo_hid)

	class CaracGrupoHid extends
			ExchangeStructure {
		/**
		 * Offset of this child's eleven simple definitions in its own simpleDefinitions array. It
		 * is separate from the root's offset of the same name.
		 */
		private int
				nInitialSimpleDefinition;

		protected CaracGrupoHid(String
										strName, boolean bRepeatable,
								boolean bMandatory) {
			// Same pattern as the root, but with no complex block, because this child has no
			// nested structures.
			super(strName, bMandatory,
					bRepeatable); {
				// Positions run from 0 (nom_funcional) to 10 (num_pro_re_mt), and each setter
				// below is tied to one of them.
				ExchangeVariable[] aSimpleDefs =
						{new ExchangeVariable_String
								("nom_funcional", "'"),
								new
										ExchangeVariable_String
										("num_pot_nom_bruta",
												"'"),
								new
										ExchangeVariable_String
										("num_pot_nom_neta",
												"'"),
								new
										ExchangeVariable_String
										("num_min_tecnico",
												"'"), new
								ExchangeVariable_String
								("des_arranq_autonom",
										"'"), new
								ExchangeVariable_String
								("num_cap_ab_pc", "'"),
								new
										ExchangeVariable_String
										("num_cap_ab_mc",
												"'"),
								new
										ExchangeVariable_String
										("num_cap_ab_mt",
												"'"),
								new
										ExchangeVariable_String
										("num_pro_re_pc",
												"'"),
								new
										ExchangeVariable_String
										("num_pro_re_mc",
												"'"),
								new
										ExchangeVariable_String
										("num_pro_re_mt",
												"'")};

				// Each CaracGrupoHid instance computes its own offset, because every instance
				// builds its own definition table.
				nInitialSimpleDefinition =
						appendSimpleDefinitions
								(aSimpleDefs);
			}
		}

		/**
		 * The arguments read as repeatable true and mandatory true under this class's parameter
		 * names, and reach super in swapped order. FuncMinTec and CaracEmbal pass the same pair.
		 */
		public CaracGrupoHid() {
			this("carac_grupo_hid",
					true, true);
			// Installed only on this public path. Instances built through the protected
			// constructor get no arranger.
			writeArranger(new
					StructureArrangerNudeImpl
					(this));
		}

		/*
		 *
		 * Simple fields
		 *
		 */

		public void setNomFuncional(String
											nom_funcional) throws InvalidResult {

			// Root and FuncMinTec also define nom_funcional, but each lives in a separate
			// structure, so this writes only this CaracGrupoHid instance's field.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							0], nom_funcional);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							0]);
		}

		public void setNumPotNomBruta(String
											  num_pot_nom_bruta) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							1], num_pot_nom_bruta);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							1]);
		}

		public void setNumPotNomNeta(String
											 num_pot_nom_neta) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							2], num_pot_nom_neta);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							2]);
		}

		public void setNumMinTecnico(String
											 num_min_tecnico) throws InvalidResult {

			// Position 3 is num_min_tecnico, a field that only this child defines.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							3], num_min_tecnico);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							3]);
		}

		public void setDesArranqAutonom(String
												des_arranq_autonom) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							4], des_arranq_autonom);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							4]);
		}

		public void setNumCapAbPc(String
										  num_cap_ab_pc) throws InvalidResult {

			// Positions 5 to 7 are the three num_cap_ab_* fields, in pc, mc, mt order.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							5], num_cap_ab_pc);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							5]);
		}

		public void setNumCapAbMc(String
										  num_cap_ab_mc) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							6], num_cap_ab_mc);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							6]);
		}

		public void setNumCapAbMt(String
										  num_cap_ab_mt) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							7], num_cap_ab_mt);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							7]);
		}

		public void setNumProRePc(String
										  num_pro_re_pc) throws InvalidResult {

			// Positions 8 to 10 are the three num_pro_re_* fields, in the same pc, mc, mt order.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							8], num_pro_re_pc);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							8]);
		}

		public void setNumProReMc(String
										  num_pro_re_mc) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							9], num_pro_re_mc);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							9]);
		}

		public void setNumProReMt(String
										  num_pro_re_mt) throws InvalidResult {

			// Position 10 is the last of eleven entries.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							10], num_pro_re_mt);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							10]);
		}
	}

	// (func_min_tec)

	class FuncMinTec extends
			ExchangeStructure {
		/**
		 * Offset of this child's three simple definitions.
		 */
		private int
				nInitialSimpleDefinition;

		protected FuncMinTec(String
									 strName, boolean bRepeatable,
							 boolean bMandatory) {
			// The flags reach super in the same crossed order as in CaracGrupoHid.
			super(strName, bMandatory,
					bRepeatable); {
				// Three entries, at positions 0, 1 and 2, which are the three setters below.
				ExchangeVariable[] aSimpleDefs =
						{new ExchangeVariable_String
								("nom_funcional", "'"),
								new
										ExchangeVariable_String
										("num_pot_min_posible",
												"'"), new
								ExchangeVariable_String
								("des_condicionantes",
										"'")};

				nInitialSimpleDefinition =
						appendSimpleDefinitions
								(aSimpleDefs);
			}
		}

		public FuncMinTec() {
			// Both flags are true, matching the other two children.
			this("func_min_tec",
					true, true);
			// Each func_min_tec instance added to the root carries its own arranger created here.
			writeArranger(new
					StructureArrangerNudeImpl
					(this));
		}

		/*
		 *
		 * Simple fields
		 *
		 */

		public void setNomFuncional(String
											nom_funcional) throws InvalidResult {

			// Writes this instance's nom_funcional, not the root's field of the same name.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							0], nom_funcional);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							0]);
		}

		public void setNumPotMinPosible(String
												num_pot_min_posible) throws
				InvalidResult {

			// Position 1 is num_pot_min_posible.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							1], num_pot_min_posible);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							1]);
		}

		public void setDesCondicionantes(String
												 des_condicionantes) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							2], des_condicionantes);

			// Position 2 is des_condicionantes, the last of the three.
			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							2]);
		}
	}

	// (carac_embal)

	class CaracEmbal extends
			ExchangeStructure {
		/**
		 * Offset of this child's ten simple definitions.
		 */
		private int
				nInitialSimpleDefinition;

		protected CaracEmbal(String
									 strName, boolean bRepeatable,
							 boolean bMandatory) {
			// Same super call shape as the other children. Only simple definitions follow.
			super(strName, bMandatory,
					bRepeatable); {
				// Positions 0 to 3 hold the maximum and minimum structural level pairs. Positions
				// 4 to 9 hold the six caudal fields, ending with des_caudal_servidum at 9.
				ExchangeVariable[] aSimpleDefs =
						{new ExchangeVariable_String
								("des_cota_max_estruc",
										"'"),
								new
										ExchangeVariable_String
										("des_restric_cota_max",
												"'"),
								new
										ExchangeVariable_String
										("des_cota_min_estruc",
												"'"),
								new
										ExchangeVariable_String
										("des_restric_cota_min",
												"'"),
								new
										ExchangeVariable_String
										("des_caudal_max_equipo",
												"'"),
								new
										ExchangeVariable_String
										("des_caudal_min_gr_acopl",
												"'"),
								new
										ExchangeVariable_String
										("des_caudal_manten",
												"'"),
								new
										ExchangeVariable_String
										("des_caudal_alerta",
												"'"),
								new
										ExchangeVariable_String
										("des_caudal_emerg",
												"'"),
								new
										ExchangeVariable_String
										("des_caudal_servidum",
												"'")};

				// Every setter below indexes simpleDefinitions from this offset.
				nInitialSimpleDefinition =
						appendSimpleDefinitions
								(aSimpleDefs);
			}
		}

		public CaracEmbal() {
			// Name and flags follow the same pattern as the other two children.
			this("carac_embal", true,
					true);
			// As in the other children, the arranger wraps the fully built instance.
			writeArranger(new
					StructureArrangerNudeImpl
					(this));
		}

		/*
		 *
		 * Simple fields
		 *
		 */

		public void setDesCotaMaxEstruc(String
												des_cota_max_estruc) throws
				InvalidResult {

			// Position 0 is des_cota_max_estruc, and position 1 is its restriction.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							0], des_cota_max_estruc);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							0]);
		}

		public void setDesRestricCotaMax(String
												 des_restric_cota_max) throws
				InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							1], des_restric_cota_max);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							1]);
		}

		public void setDesCotaMinEstruc(String
												des_cota_min_estruc) throws
				InvalidResult {

			// Position 2 starts the minimum pair: des_cota_min_estruc, then its restriction at 3.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							2], des_cota_min_estruc);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							2]);
		}

		public void setDesRestricCotaMin(String
												 des_restric_cota_min) throws
				InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							3], des_restric_cota_min);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							3]);
		}

		public void setDesCaudalMaxEquipo(String
												  des_caudal_max_equipo) throws
				InvalidResult {

			// Position 4 is the first caudal field.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							4], des_caudal_max_equipo);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							4]);
		}

		public void setDesCaudalMinGrAcopl(String
												   des_caudal_min_gr_acopl) throws
				InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							5], des_caudal_min_gr_acopl);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							5]);
		}

		public void setDesCaudalManten(String
											   des_caudal_manten) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							6], des_caudal_manten);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							6]);
		}

		public void setDesCaudalAlerta(String
											   des_caudal_alerta) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							7], des_caudal_alerta);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							7]);
		}

		public void setDesCaudalEmerg(String
											  des_caudal_emerg) throws InvalidResult {

			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							8], des_caudal_emerg);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							8]);
		}

		public void setDesCaudalServidum(String
												 des_caudal_servidum) throws InvalidResult {

			// Position 9 is the tenth and last definition of this child.
			writeFieldValueObj
					(simpleDefinitions
							[nInitialSimpleDefinition +
							9], des_caudal_servidum);

			updateSimpleStructure
					(simpleDefinitions
							[nInitialSimpleDefinition+
							9]);
		}
	}
}
