/*
 * Declares the result contract for a card report: a root exchange structure that holds three kinds
 * of child record, along with the three record structures themselves. The root constructor
 * registers one prototype of each record type in a fixed order. Its add, remove and set methods
 * reach a child by adding a position (0, 1 or 2) to the base returned from
 * appendComplexDefinitions, then call updateComplexStructure on the entry at that same position in
 * the inherited complexDefinitions array. Each record type registers its named string fields the
 * same way, and each of its setters writes to base plus a position and then calls updateField.
 * Because every access is positional, the constructor arrays and the hard-coded offsets must
 * always change together.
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
 * The methods declared here match the public methods of the nested root structure by signature,
 * but none of the nested classes declares that it implements this interface.
 */
public interface ICenOpeDeInReportTarjetaResult extends Result, IValidable{

	/**
	 * The first and third record types, whose no-argument constructors pass true flags, are added
	 * and removed by index. The request record, whose constructor passes false flags, is set as
	 * one instance.
	 */
	public void addRegistroPeligro(RegistroPeligro registro_peligro) throws InvalidResult;
	public void removeRegistroPeligro(int n) throws InvalidResult;
	public void setRegistroSolicitud(RegistroSolicitud registro_solicitud) throws InvalidResult;
	public void addRegistroPrecaucion(RegistroPrecaucion registro_precaucion) throws InvalidResult;
	public void removeRegistroPrecaucion(int n) throws InvalidResult;
	/**
	 * Root structure of the report. The public constructor names it and passes both flags as
	 * false, and only then installs an arranger bound to this instance.
	 */
	static class __CenOpeDeInReportTarjeta__ extends ExchangeStructure {
		/**
		 * Base position returned by appendComplexDefinitions. The methods below add offsets 0, 1
		 * and 2 to it.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenOpeDeInReportTarjeta__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Order matters here: peligro is offset 0, solicitud is offset 1 and precaucion is
			// offset 2, and every method below hard-codes those offsets. This local array shadows
			// the inherited complexDefinitions field that the methods read.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
				new RegistroPeligro(),  new RegistroSolicitud(),  new RegistroPrecaucion()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeDeInReportTarjeta__() {
			this("CenOpeDeInReportTarjeta", false, false);
			// The arranger is installed only after the protected constructor has registered the
			// children. Code that calls the protected constructor directly gets no arranger from
			// this class.
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		public void addRegistroPeligro(RegistroPeligro registro_peligro) throws InvalidResult {
			// The child is chosen by base plus 0, the instance is appended, and
			// updateComplexStructure then receives the definition at the same position. The two
			// expressions must always name the same child.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(registro_peligro);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeRegistroPeligro(int n) throws InvalidResult {
			// n goes straight to removeInstance with no range check at this level, so a declared
			// InvalidResult can come only from that call or from the update.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void setRegistroSolicitud(RegistroSolicitud registro_solicitud) throws InvalidResult {
			// Unlike the add methods, this uses writeOnlyInstance at offset 1, so the request
			// record is written as a single instance rather than appended.
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(registro_solicitud);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}
		public void addRegistroPrecaucion(RegistroPrecaucion registro_precaucion) throws InvalidResult {
			// Same add pattern as peligro, but at offset 2. Using offset 0 here would append a
			// caution record among the danger records.
			readFinalStructureForWrite(nInitialComplexDefinition + 2).addInstance(registro_precaucion);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}
		public void removeRegistroPrecaucion(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}
	}

	/**
	 * Danger record: twelve string fields, each with an empty default, registered in the exact
	 * order its setters index them.
	 */
	static class RegistroPeligro extends ExchangeStructure {
		/**
		 * Base returned by appendFields. Setter k reads and writes fields[nInitialField + k].
		 */
		private int nInitialField;
		
		protected RegistroPeligro(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// A field's position in this array is its setter offset. For example, cod_descargo is
			// 0, num_tarjeta is 4, motivo is 7 and hora is 11.
			ExchangeVariable[] fields = new ExchangeVariable[] {
				  new ExchangeVariable_String("cod_descargo", "")		,  new ExchangeVariable_String("unidad", "")		,  new ExchangeVariable_String("aparato", "")		,  new ExchangeVariable_String("cod_func_altern", "")		,  new ExchangeVariable_String("num_tarjeta", "")		,  new ExchangeVariable_String("pos_aislamiento", "")		,  new ExchangeVariable_String("solicitante", "")		,  new ExchangeVariable_String("motivo", "")		,  new ExchangeVariable_String("ejecutor", "")		,  new ExchangeVariable_String("jefe", "")		,  new ExchangeVariable_String("fecha", "")		,  new ExchangeVariable_String("hora", "")		
			};
			nInitialField = appendFields(fields);
		}
		public RegistroPeligro() {
			// Passed as bRepeatable true, bMandatory true.
			this("registro_peligro", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		
		/**
		 * Each setter writes the value before calling updateField on the same entry. If the two
		 * lines used different offsets, one field would be written and a different one updated.
		 */
		public void setCodDescargo(String cod_descargo) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 0], cod_descargo);
			updateField(fields[nInitialField + 0]);
		}
		public void setUnidad(String unidad) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 1], unidad);
			updateField(fields[nInitialField + 1]);
		}
		public void setAparato(String aparato) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 2], aparato);
			updateField(fields[nInitialField + 2]);
		}
		public void setCodFuncAltern(String cod_func_altern) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 3], cod_func_altern);
			updateField(fields[nInitialField + 3]);
		}
		public void setNumTarjeta(String num_tarjeta) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 4], num_tarjeta);
			updateField(fields[nInitialField + 4]);
		}
		public void setPosAislamiento(String pos_aislamiento) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 5], pos_aislamiento);
			updateField(fields[nInitialField + 5]);
		}
		public void setSolicitante(String solicitante) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 6], solicitante);
			updateField(fields[nInitialField + 6]);
		}
		public void setMotivo(String motivo) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 7], motivo);
			updateField(fields[nInitialField + 7]);
		}
		public void setEjecutor(String ejecutor) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 8], ejecutor);
			updateField(fields[nInitialField + 8]);
		}
		public void setJefe(String jefe) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 9], jefe);
			updateField(fields[nInitialField + 9]);
		}
		public void setFecha(String fecha) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 10], fecha);
			updateField(fields[nInitialField + 10]);
		}
		/**
		 * hora is offset 11, the last of the twelve entries. Inserting a field earlier in the
		 * array shifts this offset and every offset after the insertion point.
		 */
		public void setHora(String hora) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 11], hora);
			updateField(fields[nInitialField + 11]);
		}


	}
	/**
	 * Request record with the same twelve fields in the same order as RegistroPeligro, so the
	 * offsets of the two records line up. Its public constructor passes both flags as false.
	 */
	static class RegistroSolicitud extends ExchangeStructure {
		private int nInitialField;
		
		protected RegistroSolicitud(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] fields = new ExchangeVariable[] {
				  new ExchangeVariable_String("cod_descargo", "")		,  new ExchangeVariable_String("unidad", "")		,  new ExchangeVariable_String("aparato", "")		,  new ExchangeVariable_String("cod_func_altern", "")		,  new ExchangeVariable_String("num_tarjeta", "")		,  new ExchangeVariable_String("pos_aislamiento", "")		,  new ExchangeVariable_String("solicitante", "")		,  new ExchangeVariable_String("motivo", "")		,  new ExchangeVariable_String("ejecutor", "")		,  new ExchangeVariable_String("jefe", "")		,  new ExchangeVariable_String("fecha", "")		,  new ExchangeVariable_String("hora", "")		
			};
			nInitialField = appendFields(fields);
		}
		public RegistroSolicitud() {
			this("registro_solicitud", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		
		/**
		 * Offsets 0 to 11 follow the constructor array exactly as in RegistroPeligro. An edit to
		 * one record's field list must be mirrored in the other to keep them aligned.
		 */
		public void setCodDescargo(String cod_descargo) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 0], cod_descargo);
			updateField(fields[nInitialField + 0]);
		}
		public void setUnidad(String unidad) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 1], unidad);
			updateField(fields[nInitialField + 1]);
		}
		public void setAparato(String aparato) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 2], aparato);
			updateField(fields[nInitialField + 2]);
		}
		public void setCodFuncAltern(String cod_func_altern) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 3], cod_func_altern);
			updateField(fields[nInitialField + 3]);
		}
		public void setNumTarjeta(String num_tarjeta) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 4], num_tarjeta);
			updateField(fields[nInitialField + 4]);
		}
		public void setPosAislamiento(String pos_aislamiento) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 5], pos_aislamiento);
			updateField(fields[nInitialField + 5]);
		}
		public void setSolicitante(String solicitante) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 6], solicitante);
			updateField(fields[nInitialField + 6]);
		}
		public void setMotivo(String motivo) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 7], motivo);
			updateField(fields[nInitialField + 7]);
		}
		public void setEjecutor(String ejecutor) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 8], ejecutor);
			updateField(fields[nInitialField + 8]);
		}
		public void setJefe(String jefe) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 9], jefe);
			updateField(fields[nInitialField + 9]);
		}
		public void setFecha(String fecha) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 10], fecha);
			updateField(fields[nInitialField + 10]);
		}
		public void setHora(String hora) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 11], hora);
			updateField(fields[nInitialField + 11]);
		}


	}
	/**
	 * Caution record: ten fields rather than twelve, in a different order from the other two
	 * records. instruccion sits at position 4, and there is no pos_aislamiento, motivo or
	 * ejecutor.
	 */
	static class RegistroPrecaucion extends ExchangeStructure {
		private int nInitialField;
		
		protected RegistroPrecaucion(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Offsets differ from the other records. num_tarjeta is 5 here instead of 4,
			// solicitante is 6, jefe is 7, fecha is 8 and hora is 9.
			ExchangeVariable[] fields = new ExchangeVariable[] {
				  new ExchangeVariable_String("cod_descargo", "")		,  new ExchangeVariable_String("unidad", "")		,  new ExchangeVariable_String("aparato", "")		,  new ExchangeVariable_String("cod_func_altern", "")		,  new ExchangeVariable_String("instruccion", "")		,  new ExchangeVariable_String("num_tarjeta", "")		,  new ExchangeVariable_String("solicitante", "")		,  new ExchangeVariable_String("jefe", "")		,  new ExchangeVariable_String("fecha", "")		,  new ExchangeVariable_String("hora", "")		
			};
			nInitialField = appendFields(fields);
		}
		public RegistroPrecaucion() {
			// Passed as bRepeatable true, bMandatory true.
			this("registro_precaucion", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		
		public void setCodDescargo(String cod_descargo) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 0], cod_descargo);
			updateField(fields[nInitialField + 0]);
		}
		public void setUnidad(String unidad) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 1], unidad);
			updateField(fields[nInitialField + 1]);
		}
		public void setAparato(String aparato) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 2], aparato);
			updateField(fields[nInitialField + 2]);
		}
		public void setCodFuncAltern(String cod_func_altern) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 3], cod_func_altern);
			updateField(fields[nInitialField + 3]);
		}
		/**
		 * instruccion appears only in this record type. Its insertion at position 4 is what pushes
		 * num_tarjeta and every later field one place further along.
		 */
		public void setInstruccion(String instruccion) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 4], instruccion);
			updateField(fields[nInitialField + 4]);
		}
		/**
		 * A setter copied from the other records without changing its offset would write to the
		 * wrong field. For example, +4 here would overwrite instruccion instead of num_tarjeta.
		 */
		public void setNumTarjeta(String num_tarjeta) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 5], num_tarjeta);
			updateField(fields[nInitialField + 5]);
		}
		public void setSolicitante(String solicitante) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 6], solicitante);
			updateField(fields[nInitialField + 6]);
		}
		public void setJefe(String jefe) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 7], jefe);
			updateField(fields[nInitialField + 7]);
		}
		public void setFecha(String fecha) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 8], fecha);
			updateField(fields[nInitialField + 8]);
		}
		/**
		 * hora at offset 9 is the last of the ten entries, so nInitialField + 9 is the highest
		 * index this record reads.
		 */
		public void setHora(String hora) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 9], hora);
			updateField(fields[nInitialField + 9]);
		}


	}

}
