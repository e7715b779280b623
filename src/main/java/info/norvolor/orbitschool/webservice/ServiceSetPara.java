/*
 * Calls a SOAP 1.1 web service over HTTP and returns each operation's reply as a raw string, with
 * one public method per remote operation. Every method takes the same path: it builds a SoapObject
 * named after its methName argument, adds its String arguments as named PropertyInfo children in a
 * fixed order, wraps them in a .NET-style envelope, and posts it to the URL constant with
 * SOAP_ACTION plus methName as the action. It then reads the reply as a single primitive value.
 * That text is stored in the shared static responseJSON and also returned, and any failure becomes
 * an empty string. main runs all forty operations in turn and checks that each stored reply parses
 * as a JSON object.
 */
package info.norvolor.orbitschool.webservice;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Keeps no per-call state in its instances: the three constants are the same in every object, and
 * the only value that changes is the static responseJSON. A new instance per call, as main makes,
 * therefore behaves exactly like reusing one instance.
 */
public class ServiceSetPara {

	// A failed call leaves "" here, so its caller never reads an earlier call's reply as its own.
	private static String responseJSON;
	/**
	 * Namespace given to the request element that every method builds, so each operation element
	 * named by methName is written in this namespace.
	 */
	final String NAMESPACE = "http://tempuri.org/";
	/**
	 * Endpoint that every transport in this class posts to. The operations all share it and differ
	 * only in the request body and the action header.
	 */
	final String URL = "https://app.school.example/orbitstudents.asmx";
	/**
	 * Prefix of the SOAPAction header, with the same text as NAMESPACE. Each call appends methName
	 * with no separator, so the prefix must keep its trailing slash: the prefix plus GetStudents
	 * gives prefix/GetStudents.
	 */
	final String SOAP_ACTION = "http://tempuri.org/";

	/**
	 * Runs every operation once, in the numbered order, each on a new instance with literal
	 * argument text. After each call it reads the static responseJSON rather than the returned
	 * string; the two are equal because each method returns the field it has just written. The
	 * calls block and run one after another, so each check sees only the reply of the call just
	 * before it.
	 */
	public static void main(String[] args) {

		// ! 1) GENERATEOTP
		ServiceSetPara serviceCallobjGenerateOTP = new ServiceSetPara();
		// The last argument is the remote operation name: it becomes both the request element's
		// name and the tail of the SOAPAction. The earlier arguments become the parameter values
		// in the order the method adds them.
		serviceCallobjGenerateOTP.JSONGENERATEOTP("Mobile", "role",
				"GenerateOTP");
		try {
			// Parsing is only a check, and the JSONObject is dropped at once. A reply that begins
			// with '{' passes. An empty string from a failed call, or a reply that is a JSON array
			// such as [], throws JSONException; only its stack trace is printed and main moves on
			// to the next operation.
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			// printStackTrace writes to standard error, while the raw reply was already printed to
			// standard output by the call itself, so a rejected reply can be matched with its text
			// by order.
			e.printStackTrace();
		}

		/******* 2) JSONVERIFICATION *******/
		ServiceSetPara serviceCallobjVerify = new ServiceSetPara();
		// Four values go out as Mobile, OTP, GCM and Role, in that order, and the same parse check
		// follows.
		serviceCallobjVerify.JSONVERIFICATION("Mobile", "OTP", "GCM", "Role",
				"Verification");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 3) JSONGETSTUDENTS *******/
		ServiceSetPara serviceCallobjGetStudents = new ServiceSetPara();
		// Same Mobile and Role pair as the OTP request, but sent under the capitalised Role
		// element name.
		serviceCallobjGetStudents.JSONGETSTUDENTS("Mobile", "Role",
				"GetStudents");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 4) JSONGETDATA *******/
		ServiceSetPara serviceCallobjGetData = new ServiceSetPara();
		// Sends an ID and a Role. Every argument is text, so a numeric identifier would have to be
		// passed as its decimal string.
		serviceCallobjGetData.JSONGETDATA("ID", "Role", "GetData");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 5) JSONGETHOMEWORK *******/
		ServiceSetPara serviceCallobjHomework = new ServiceSetPara();
		// First of the calls that send the four identifier values Head_Id, Subhead_Id, Std_Id and
		// Batch_Id. Classwork, Assignment and several later calls repeat this shape and differ
		// only in the operation name.
		serviceCallobjHomework.JSONGETHOMEWORK("Head_Id", "Subhead_Id",
				"Std_Id", "Batch_Id", "Homework");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 6) JSONGETCLASSWORK *******/
		ServiceSetPara serviceCallobjClasswork = new ServiceSetPara();
		serviceCallobjClasswork.JSONGETCLASSWORK("Head_Id", "Subhead_Id",
				"Std_Id", "Batch_Id", "Classwork");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 7) JSONGETASSIGNMENT *******/
		ServiceSetPara serviceCallobjAssignment = new ServiceSetPara();
		serviceCallobjAssignment.JSONGETASSIGNMENT("Head_Id", "Subhead_Id",
				"Std_Id", "Batch_Id", "Assignment");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 8) JSONGETTOD *******/
		ServiceSetPara serviceCallobjTOD = new ServiceSetPara();
		// Sends only the first two identifiers, with no Std_Id or Batch_Id element.
		serviceCallobjTOD.JSONGETTOD("Head_Id", "Subhead_Id", "TOD");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 9) JSONGETNOTICE *******/
		ServiceSetPara serviceCallobjNotice = new ServiceSetPara();
		serviceCallobjNotice.JSONGETNOTICE("UID", "B_Code", "Medium", "Notice");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 10) JSONGETREMARKS *******/
		ServiceSetPara serviceCallobjRemarks = new ServiceSetPara();
		serviceCallobjRemarks.JSONGETREMARKS("ID", "Remarks");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 11) JSONFEESSUMMARY *******/
		ServiceSetPara serviceCallobjFeesSummary = new ServiceSetPara();
		serviceCallobjFeesSummary.JSONFEESUMMARY("ID", "FeesSummary");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 12) JSONFEESLOG *******/
		ServiceSetPara serviceCallobjFeesLog = new ServiceSetPara();
		serviceCallobjFeesLog.JSONFEESLOG("ID", "FeesLog");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 13) JSONGETLECTURE *******/
		ServiceSetPara serviceCallobjLecture = new ServiceSetPara();
		// Eight values plus the operation name. The Java method adds them in exactly this order,
		// so the argument position decides the element each value lands in.
		serviceCallobjLecture.JSONGETLECTURE("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "Uploadtype", "Lecture");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 14) JSONGETEXAM *******/
		ServiceSetPara serviceCallobjExam = new ServiceSetPara();
		// Sends only UID and B_Code, the smallest branch-style request in this run.
		serviceCallobjExam.JSONGETEXAM("UID", "B_Code", "Exams");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 15) JSONGETSYLLABUS *******/
		ServiceSetPara serviceCallobjSyllabus = new ServiceSetPara();
		// Nine values: the eight lecture-style fields plus Exam, placed between Batch and
		// Uploadtype.
		serviceCallobjSyllabus.JSONGETSYLLABUS("Type", "UID", "B_Code",
				"Medium", "Std", "Div", "Batch", "Exam", "Uploadtype",
				"Syllabus");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 16) JSONGETEXAMTIMETABLE *******/
		ServiceSetPara serviceCallobjExamTimwTable = new ServiceSetPara();
		serviceCallobjExamTimwTable.JSONGETEXAMTIMETABLE("Type", "UID",
				"B_Code", "Medium", "Std", "Div", "Batch", "Exam",
				"Uploadtype", "ExamTimetable");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 17) JSONGETATTENDANCE *******/
		ServiceSetPara serviceCallobjAttendance = new ServiceSetPara();
		// ID and Status; the school variant two calls below sends the same two elements under a
		// different operation name.
		serviceCallobjAttendance.JSONGETATTENDANCE("ID", "Status", "Attendance");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 18) JSONGETATTENDANCESCHOOL *******/
		ServiceSetPara serviceCallobjGetAttendanceSchl = new ServiceSetPara();
		// Same body as the attendance call above. Only the operation name string changes which
		// service method answers.
		serviceCallobjGetAttendanceSchl.JSONGETATTENDANCESCHOOL("ID", "Status",
				"Attendance_School");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 19) JSONGETBIOATTENDANCE *******/
		ServiceSetPara serviceCallobjBioAttendance = new ServiceSetPara();
		// Month and Year are passed as text and forwarded unchanged; nothing here checks their
		// range or format.
		serviceCallobjBioAttendance.JSONGETBIOATTENDANCE("ID", "Month", "Year",
				"BioAttendance");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 20) JSONGETRESULTS *******/
		ServiceSetPara serviceCallobjResults = new ServiceSetPara();
		// The longest result request: eleven values, with Grno placed before Rollno.
		serviceCallobjResults.JSONGETRESULTS("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "Grno", "Rollno", "Exam", "Uploadtype",
				"Results");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 21) JSONSETSUGGESTION *******/
		ServiceSetPara serviceCallobjSuggestion = new ServiceSetPara();
		serviceCallobjSuggestion.JSONSETSUGGESTION("ID", "Subject",
				"Suggestion", "Suggestion");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 22) JSONGETFEES *******/
		ServiceSetPara serviceCallobjFees = new ServiceSetPara();
		// rollno comes before grno here, matching JSONGETFEES's parameter order, which is the
		// reverse of the results call.
		serviceCallobjFees.JSONGETFEES("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "rollno", "grno", "Fees");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 23) JSONGETBUSROUTE *******/
		ServiceSetPara serviceCallobjBusRoute = new ServiceSetPara();
		// Three branch fields, UID, B_Code and Medium; the notice and meal calendar requests send
		// the same three elements.
		serviceCallobjBusRoute.JSONGETBUSROUTE("UID", "B_Code", "Medium",
				"Bus");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 24) JSONGETMEALCALENDAR *******/
		ServiceSetPara serviceCallobjMCal = new ServiceSetPara();
		serviceCallobjMCal.JSONGETMEALCALENDAR("UID", "B_Code", "Medium", "Bus");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 25) JSONGETHOLIDAY *******/
		ServiceSetPara serviceCallobjHoliday = new ServiceSetPara();
		serviceCallobjHoliday.JSONGETHOLIDAY("Type", "UID", "B_Code", "Medium",
				"Batch", "Holiday");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 26) JSONGETBRANCHOVERVIEW *******/
		ServiceSetPara serviceCallobjBranch = new ServiceSetPara();
		// Sends a single B_Code element.
		serviceCallobjBranch.JSONGETBRANCHOVERVIEW("B_Code", "NORVOLORBranch");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		/******* 27) JSONINSERTLASTSEEN *******/
		ServiceSetPara serviceCallobjLastSeen = new ServiceSetPara();
		// Uses the lower-case role element name, like the OTP request.
		serviceCallobjLastSeen.JSONINSERTLASTSEEN("ID", "role",
				"InsertLastseen");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 28) JSONGETNOTICENEW *******/
		ServiceSetPara serviceCallobjGetNoticeNew = new ServiceSetPara();
		serviceCallobjGetNoticeNew.JSONGETNOTICENEW("Head_Id", "Subhead_Id",
				"Std_Id", "Batch_Id", "NoticeNew");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 29) JSONGETCIRCULAR *******/
		ServiceSetPara serviceCallobjGetCirculars = new ServiceSetPara();
		// Type comes first, ahead of the four identifiers.
		serviceCallobjGetCirculars.JSONGETCIRCULAR("Type", "Head_Id",
				"Subhead_Id", "Std_Id", "Batch_Id", "GetCircular");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 30) JSONGETSHAREDIMAGES *******/
		ServiceSetPara serviceCallobjGetSharedImages = new ServiceSetPara();
		serviceCallobjGetSharedImages.JSONGETSHAREDIMAGES("Head_Id",
				"Subhead_Id", "Std_Id", "Batch_Id", "GetSharedImage");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 31) JSONGETNOTES *******/
		ServiceSetPara serviceCallobjGetNotes = new ServiceSetPara();
		serviceCallobjGetNotes.JSONGETNOTES("Head_Id", "Subhead_Id", "Std_Id",
				"Batch_Id", "Notes");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 32) JSONGETLECTUREDAYWISE *******/
		ServiceSetPara serviceCallobjGetLectureDayWise = new ServiceSetPara();
		serviceCallobjGetLectureDayWise.JSONGETLECTUREDAYWISE("Head_Id",
				"Subhead_Id", "Std_Id", "Batch_Id", "LectureDaywise");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 33) JSONGETTESTMONTH *******/
		ServiceSetPara serviceCallobjGetTestMonth = new ServiceSetPara();
		serviceCallobjGetTestMonth.JSONGETTESTMONTH("Head_Id", "Subhead_Id",
				"Std_Id", "Batch_Id", "TestMonth");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 34) JSONGETTESTSCHEDULE *******/
		ServiceSetPara serviceCallobjGetTestSchedule = new ServiceSetPara();
		// Adds Monthname after the four identifiers, making five elements.
		serviceCallobjGetTestSchedule.JSONGETTESTSCHEDULE("Head_Id",
				"Subhead_Id", "Std_Id", "Batch_Id", "Monthname", "TestSchedule");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 35) JSONGETTESTRESULTS *******/
		ServiceSetPara serviceCallobjGetTestResults = new ServiceSetPara();
		// Pairs an ID with a Monthname, unlike the schedule call, which pairs the month with the
		// four identifiers.
		serviceCallobjGetTestResults.JSONGETTESTRESULTS("ID", "Monthname",
				"TestResults");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 36) JSONGETTESTATTENDANCE *******/
		ServiceSetPara serviceCallobjGetTestAttendance = new ServiceSetPara();
		serviceCallobjGetTestAttendance.JSONGETTESTATTENDANCE("ID",
				"TestAttendance");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 37) JSONGETHOLIDAYNEW *******/
		ServiceSetPara serviceCallobjHolidayNew = new ServiceSetPara();
		serviceCallobjHolidayNew.JSONGETHOLIDAYNEW("Head_Id", "Subhead_Id",
				"Std_Id", "Batch_Id", "Holiday_New");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 38) JSONGETPUBLICATIONS *******/
		ServiceSetPara serviceCallobjGetPublicationS = new ServiceSetPara();
		// Type is the second element here, not the first as in the branch-style calls.
		serviceCallobjGetPublicationS.JSONGETPUBLICATIONS("UID", "Type",
				"Category", "AppPublication");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 39) JSONSETGUESTUSERS *******/
		ServiceSetPara serviceCallobjSetGuestUsers = new ServiceSetPara();
		// Twelve arguments: eleven field values followed by the operation name.
		serviceCallobjSetGuestUsers.JSONSETGUESTUSERS("UID", "F_Name",
				"M_Name", "L_Name", "Mobile", "Email", "Address", "City",
				"Course_Studying", "Query", "GCM", "AppUsers");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		/******* 40) JSONGETRESCATEGORY *******/
		ServiceSetPara serviceCallobjGetResultsCategory = new ServiceSetPara();
		// Last check of the run; after it main returns, and responseJSON keeps this reply.
		serviceCallobjGetResultsCategory.JSONGETRESCATEGORY("UID",
				"ResultCategory");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/******* 1) GENERATEOTP *******/
	public String JSONGENERATEOTP(String Mobile, String role, String methName) {

		// Builds the request body element. Its name is methName and its namespace is NAMESPACE, so
		// GenerateOTP from main gives a GenerateOTP element, and each addProperty below adds a
		// child to it.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		// One PropertyInfo per argument; each carries the element name the service reads, the
		// value, and the declared type.
		PropertyInfo parammobile = new PropertyInfo();
		PropertyInfo paramrole = new PropertyInfo();

		// XML element names are case-sensitive. This method sends lower-case role, while
		// JSONGETSTUDENTS and JSONVERIFICATION send Role, so each name must stay exactly as
		// written.
		parammobile.setName("Mobile");
		parammobile.setValue(Mobile);
		// Declaring String.class makes ksoap2 treat the value as a string. No argument is checked
		// for null, emptiness or length before it is sent.
		parammobile.setType(String.class);

		paramrole.setName("role");
		paramrole.setValue(role);
		paramrole.setType(String.class);

		// addProperty appends, so children appear in the order added: Mobile first, then role.
		request.addProperty(parammobile);
		request.addProperty(paramrole);

		// SOAP 1.1 envelope. The version fixes which envelope namespace ksoap2 writes and which
		// one it expects when reading the reply.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// Selects ksoap2's encoding mode for .NET services. Every method here sets it the same
		// way, so a new method should keep it set.
		envelope.dotNet = true;
		// Attaches the request as the body. This must happen before call(), which serializes
		// whatever body is set at that moment.
		envelope.setOutputSoapObject(request);

		// A new transport per call, so no connection object is kept between operations. It always
		// targets the shared URL constant.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the HTTP exchange ends and the reply is parsed back into the same
			// envelope. The action is SOAP_ACTION followed by methName. Network, HTTP and XML
			// parse errors come out of here as exceptions and jump to the catch block.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			// getResponse returns the first element of the reply body. The cast assumes the
			// operation returns one simple value: a complex result fails with ClassCastException,
			// a SOAP fault is thrown, and a null result makes the toString below throw. All three
			// land in the catch.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			// The primitive's text replaces whatever the previous call left in the shared field,
			// before it is logged and returned.
			responseJSON = response.toString();

			// Logs the raw reply to standard output on every successful call.
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			// Catching Exception means this method never throws from the transport, cast or
			// toString steps. The stack trace is the only record of which step failed.
			e.printStackTrace();
			responseJSON = "";
		}

		// Returns the field rather than a local, so the return value always equals what the shared
		// field holds at this point: the reply text or the empty string.
		return responseJSON;

	}

	/******* 2) JSONVERIFICATION *******/
	public String JSONVERIFICATION(String Mobile, String OTP, String GCM,
			String Role, String methName) {

		// Same flow as JSONGENERATEOTP with four parameters. Mobile, OTP, GCM and Role go out in
		// that order, and unlike the OTP request the role element is capitalised.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo parammobile = new PropertyInfo();
		PropertyInfo paramotp = new PropertyInfo();
		PropertyInfo paramgcm = new PropertyInfo();
		PropertyInfo paramrole = new PropertyInfo();
		parammobile.setName("Mobile");
		parammobile.setValue(Mobile);
		parammobile.setType(String.class);

		paramotp.setName("OTP");
		paramotp.setValue(OTP);
		paramotp.setType(String.class);

		paramgcm.setName("GCM");
		paramgcm.setValue(GCM);
		paramgcm.setType(String.class);

		paramrole.setName("Role");
		paramrole.setValue(Role);
		paramrole.setType(String.class);

		// These calls set the child order in the body: Mobile, OTP, GCM, Role. Reordering only the
		// Java signature would leave the element order unchanged.
		request.addProperty(parammobile);
		request.addProperty(paramotp);
		request.addProperty(paramgcm);
		request.addProperty(paramrole);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// The action header is SOAP_ACTION plus methName; main passes Verification, so it ends
			// in /Verification.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			// A SOAP fault returned for this request is thrown by ksoap2 when the response is
			// read, so it also ends in the catch, and the fault text is not returned.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The caller then gets an empty string, which main's JSONObject check rejects with
			// JSONException.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 3) JSONGETSTUDENTS *******/
	public String JSONGETSTUDENTS(String Mobile, String Role, String methName) {

		// Two-parameter request, Mobile then Role. It has the same shape as the OTP request but
		// uses the capitalised Role element name.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo parammobile = new PropertyInfo();
		PropertyInfo paramrole = new PropertyInfo();

		parammobile.setName("Mobile");
		parammobile.setValue(Mobile);
		parammobile.setType(String.class);

		paramrole.setName("Role");
		paramrole.setValue(Role);
		paramrole.setType(String.class);

		// Mobile is added first and Role second, which fixes their order inside the GetStudents
		// element.
		request.addProperty(parammobile);
		request.addProperty(paramrole);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Sent with the action SOAP_ACTION plus GetStudents when called from main.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			// Overwrites the shared field; a value from an earlier operation is gone after this
			// line.
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		// Callers that parse this value must handle the empty string, as main's check does.
		return responseJSON;

	}

	/******* 4) JSONGETDATA *******/
	public String JSONGETDATA(String ID, String Role, String methName) {

		// Sends ID and Role, in that order. ID is text, so a numeric identifier is passed as its
		// string form and sent unchanged.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();
		PropertyInfo paramrole = new PropertyInfo();
		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		paramrole.setName("Role");
		paramrole.setValue(Role);
		paramrole.setType(String.class);

		// ID before Role. The element names are capitalised, unlike the role element sent by
		// JSONINSERTLASTSEEN.
		request.addProperty(paramid);
		request.addProperty(paramrole);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks for the whole round trip; nothing here sets a timeout, so the wait ends when
			// the transport returns or throws.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			// Stores the reply text; with GetData from main this is the text that the later parse
			// check sees.
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 5) JSONGETHOMEWORK *******/
	public String JSONGETHOMEWORK(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Sends four identifiers: Head_Id, Subhead_Id, Std_Id and Batch_Id. JSONGETCLASSWORK,
		// JSONGETASSIGNMENT, JSONGETNOTICENEW, JSONGETLECTUREDAYWISE, JSONGETNOTES,
		// JSONGETTESTMONTH, JSONGETSHAREDIMAGES and JSONGETHOLIDAYNEW build the same body, so
		// methName alone tells the operations apart.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Child order is Head_Id, Subhead_Id, Std_Id, Batch_Id, the same as the argument order.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// With Homework as methName, the action is SOAP_ACTION followed by Homework, and the
			// body element is also named Homework.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			// Only the reply's text form is kept, so any structure inside the string is left for
			// the caller to parse.
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 6) JSONGETCLASSWORK *******/
	public String JSONGETCLASSWORK(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Same four-identifier body as JSONGETHOMEWORK; only methName, Classwork in main, decides
		// which operation answers.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// The order matches JSONGETHOMEWORK, so the two requests differ only in the element name
		// and the action.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the Classwork reply arrives or the transport throws.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The empty string leaves this method as its return value, with no marker of which
			// step failed.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 7) JSONGETASSIGNMENT *******/
	public String JSONGETASSIGNMENT(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Another four-identifier request; main passes Assignment as the operation name.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Head_Id, Subhead_Id, Std_Id, Batch_Id, in the same order as the other identifier
		// requests.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// The action header ends with methName, so a typo in the operation name gives a
			// different action and a different body element at the same time.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			// Kept in the shared field, and also returned, on success.
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 8) JSONGETTOD *******/
	public String JSONGETTOD(String Head_Id, String Subhead_Id, String methName) {
		// Sends only Head_Id and Subhead_Id, the first two of the four identifiers that the
		// homework-style methods send; no Std_Id or Batch_Id element is sent.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();

		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		// Two children, Head_Id then Subhead_Id.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Called with TOD from main, so the action ends in TOD.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The empty result here is what main's check then rejects.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 28) JSONGETNOTICENEW *******/
	public String JSONGETNOTICENEW(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Four-identifier request for the NoticeNew operation. JSONGETNOTICE sends UID, B_Code and
		// Medium instead, so the two notice methods are not interchangeable.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Same identifier order as JSONGETHOMEWORK.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the reply arrives; each call also gets a new transport.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		// The returned text equals the shared field at this point.
		return responseJSON;

	}

	/******* 32) JSONGETLECTUREDAYWISE *******/
	public String JSONGETLECTUREDAYWISE(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Four-identifier body. JSONGETLECTURE sends eight branch and class fields instead, so the
		// two lecture methods take different inputs.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Head_Id, Subhead_Id, Std_Id, Batch_Id, in that order.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes LectureDaywise, which names both the body element and the action.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			// The reply replaces whatever the previous operation stored.
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 29) JSONGETCIRCULAR *******/
	public String JSONGETCIRCULAR(String Type, String Head_Id,
			String Subhead_Id, String Std_Id, String Batch_Id, String methName) {
		// Puts a Type element ahead of the four identifiers, so the body order is Type, Head_Id,
		// Subhead_Id, Std_Id, Batch_Id.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramtype = new PropertyInfo();
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();

		paramtype.setName("Type");
		paramtype.setValue(Type);
		paramtype.setType(String.class);

		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Type is added first. Moving it would change its position among the children but not its
		// name.
		request.addProperty(paramtype);
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes GetCircular; here the operation name does not match the Java method name
			// letter for letter, and only the string is sent.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// An empty string is the only failure signal this method gives back.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 10) JSONGETREMARKS *******/
	public String JSONGETREMARKS(String ID, String methName) {
		// Single ID parameter. JSONFEESUMMARY, JSONFEESLOG and JSONGETTESTATTENDANCE send the same
		// one-element body and differ only by methName.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();

		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		// The request element gets exactly one child, named ID.
		request.addProperty(paramid);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// The action header is SOAP_ACTION plus Remarks when called from main.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the caller gets the empty string rather than an exception.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 11) JSONFEESUMMARY *******/
	public String JSONFEESUMMARY(String ID, String methName) {
		// Same one-element ID body as JSONGETREMARKS; main passes FeesSummary as the operation
		// name.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();

		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		// One ID child, so an empty ID argument is still sent as an element.
		request.addProperty(paramid);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// The action ends in FeesSummary; a complex reply fails at the cast on the next line.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Same failure result as every other method here: an empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 12) JSONFEESLOG *******/
	public String JSONFEESLOG(String ID, String methName) {
		// ID-only request again; FeesLog is the operation name main passes.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();

		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		// Only ID is added; no role or branch field is sent.
		request.addProperty(paramid);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the reply is parsed into the envelope.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The empty string reaches main, which then fails to parse it.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 31) JSONGETNOTES *******/
	public String JSONGETNOTES(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Four-identifier request for the Notes operation, with the same body as JSONGETHOMEWORK.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Order is Head_Id, Subhead_Id, Std_Id, Batch_Id.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Notes, so both the body element and the action end in Notes.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			// The text form of the single primitive reply.
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 33) JSONGETTESTMONTH *******/
	public String JSONGETTESTMONTH(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Four-identifier request for TestMonth. JSONGETTESTSCHEDULE then adds a Monthname to the
		// same four values.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Same order as the other identifier requests.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the reply is read.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure here leaves an empty string, which gives a caller no month text to pass on
			// to JSONGETTESTSCHEDULE.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 34) JSONGETTESTSCHEDULE *******/
	public String JSONGETTESTSCHEDULE(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String Monthname, String methName) {
		// Five parameters: the four identifiers followed by Monthname. The month is passed as text
		// and sent exactly as given, with no check of its spelling or case.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		PropertyInfo parammonthname = new PropertyInfo();

		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Monthname is its own element, added after Batch_Id below.
		parammonthname.setName("Monthname");
		parammonthname.setValue(Monthname);
		parammonthname.setType(String.class);

		// Children go out as Head_Id, Subhead_Id, Std_Id, Batch_Id, Monthname.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);
		request.addProperty(parammonthname);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes TestSchedule as the operation name.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The empty string on failure is treated the same as by the other methods.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 30) JSONGETSHAREDIMAGES *******/
	public String JSONGETSHAREDIMAGES(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Four-identifier request; main passes GetSharedImage, singular, as the operation name,
		// and only that string reaches the service.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Same identifier order as JSONGETHOMEWORK.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks for the round trip; the reply is expected as one primitive.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// On failure, the empty string is returned.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 27) JSONINSERTLASTSEEN *******/
	public String JSONINSERTLASTSEEN(String ID, String role, String methName) {
		// Sends ID and a lower-case role element, matching JSONGENERATEOTP's spelling rather than
		// the capitalised Role of JSONGETDATA.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();
		PropertyInfo paramrole = new PropertyInfo();

		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		paramrole.setName("role");
		paramrole.setValue(role);
		paramrole.setType(String.class);

		// ID first, then role.
		request.addProperty(paramid);
		request.addProperty(paramrole);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes InsertLastseen; the reply is still read and stored like any query
			// result.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The empty string here means the caller cannot tell whether the request reached the
			// service.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 14) JSONGETEXAM *******/
	public String JSONGETEXAM(String UID, String B_Code, String methName) {
		// Sends UID and B_Code only, with no Medium or class fields.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		// UID before B_Code, the same order that every branch-style method here starts with.
		request.addProperty(paramuid);
		request.addProperty(parambcode);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Exams as the operation name.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// On failure the field and the return value are both the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 15) JSONGETSYLLABUS *******/
	public String JSONGETSYLLABUS(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch, String Exam,
			String Uploadtype, String methName) {
		// Nine text fields in a fixed order: Type, UID, B_Code, Medium, Std, Div, Batch, Exam,
		// Uploadtype. JSONGETEXAMTIMETABLE sends the identical body, and JSONGETLECTURE sends it
		// without Exam.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramtype = new PropertyInfo();
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo paramdiv = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		PropertyInfo paramexam = new PropertyInfo();
		PropertyInfo paramupload = new PropertyInfo();

		paramtype.setName("Type");
		paramtype.setValue(Type);
		paramtype.setType(String.class);

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		paramstd.setName("Std");
		paramstd.setValue(Std);
		paramstd.setType(String.class);

		paramdiv.setName("Div");
		paramdiv.setValue(Div);
		paramdiv.setType(String.class);

		parambatch.setName("Batch");
		parambatch.setValue(Batch);
		parambatch.setType(String.class);

		paramexam.setName("Exam");
		paramexam.setValue(Exam);
		paramexam.setType(String.class);

		paramupload.setName("Uploadtype");
		paramupload.setValue(Uploadtype);
		paramupload.setType(String.class);

		// The order of these calls is the element order on the wire; Exam sits between Batch and
		// Uploadtype.
		request.addProperty(paramtype);
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);
		request.addProperty(paramstd);
		request.addProperty(paramdiv);
		request.addProperty(parambatch);
		request.addProperty(paramexam);
		request.addProperty(paramupload);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Syllabus, so the body element and the action both use that name.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The empty string is what callers get for every failure kind here.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 16) JSONGETEXAMTIMETABLE *******/
	public String JSONGETEXAMTIMETABLE(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch, String Exam,
			String Uploadtype, String methName) {
		// Same nine-field body as JSONGETSYLLABUS; only methName, ExamTimetable in main, picks the
		// operation.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramtype = new PropertyInfo();
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo paramdiv = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		PropertyInfo paramexam = new PropertyInfo();
		PropertyInfo paramupload = new PropertyInfo();

		paramtype.setName("Type");
		paramtype.setValue(Type);
		paramtype.setType(String.class);

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		paramstd.setName("Std");
		paramstd.setValue(Std);
		paramstd.setType(String.class);

		paramdiv.setName("Div");
		paramdiv.setValue(Div);
		paramdiv.setType(String.class);

		parambatch.setName("Batch");
		parambatch.setValue(Batch);
		parambatch.setType(String.class);

		paramexam.setName("Exam");
		paramexam.setValue(Exam);
		paramexam.setType(String.class);
		// All three setters for this PropertyInfo run before addProperty below, so their order
		// among themselves does not matter.
		paramupload.setName("Uploadtype");

		paramupload.setValue(Uploadtype);
		paramupload.setType(String.class);

		// Type, UID, B_Code, Medium, Std, Div, Batch, Exam, Uploadtype, the same order as the
		// syllabus request.
		request.addProperty(paramtype);
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);
		request.addProperty(paramstd);
		request.addProperty(paramdiv);
		request.addProperty(parambatch);
		request.addProperty(paramexam);
		request.addProperty(paramupload);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the ExamTimetable reply arrives.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// On failure the caller sees the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 17) JSONGETATTENDANCE *******/
	public String JSONGETATTENDANCE(String ID, String Status, String methName) {
		// Sends ID and Status. JSONGETATTENDANCESCHOOL builds the same two-element body, so
		// methName alone separates the two.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();
		PropertyInfo paramstatus = new PropertyInfo();
		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		paramstatus.setName("Status");
		paramstatus.setValue(Status);
		paramstatus.setType(String.class);

		// ID before Status.
		request.addProperty(paramid);
		request.addProperty(paramstatus);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Attendance as the operation name.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The empty string on failure, as in every other method.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 18) JSONGETATTENDANCESCHOOL *******/
	public String JSONGETATTENDANCESCHOOL(String ID, String Status,
			String methName) {
		// Same ID and Status body as JSONGETATTENDANCE; main passes Attendance_School as the
		// operation name.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();
		PropertyInfo paramstatus = new PropertyInfo();
		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		paramstatus.setName("Status");
		paramstatus.setValue(Status);
		paramstatus.setType(String.class);

		// ID then Status, the same order as the plain attendance request.
		request.addProperty(paramid);
		request.addProperty(paramstatus);

		@SuppressWarnings("deprecation")
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// The action ends in Attendance_School; the underscore is part of the name and is sent
			// as written.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 37) JSONGETHOLIDAYNEW *******/
	public String JSONGETHOLIDAYNEW(String Head_Id, String Subhead_Id,
			String Std_Id, String Batch_Id, String methName) {
		// Four-identifier holiday request. JSONGETHOLIDAY sends Type, UID, B_Code, Medium and
		// Batch instead, so the two holiday methods take different inputs.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramhead = new PropertyInfo();
		PropertyInfo paramsubhead = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		paramhead.setName("Head_Id");
		paramhead.setValue(Head_Id);
		paramhead.setType(String.class);

		paramsubhead.setName("Subhead_Id");
		paramsubhead.setValue(Subhead_Id);
		paramsubhead.setType(String.class);

		paramstd.setName("Std_Id");
		paramstd.setValue(Std_Id);
		paramstd.setType(String.class);

		parambatch.setName("Batch_Id");
		parambatch.setValue(Batch_Id);
		parambatch.setType(String.class);

		// Head_Id, Subhead_Id, Std_Id, Batch_Id.
		request.addProperty(paramhead);
		request.addProperty(paramsubhead);
		request.addProperty(paramstd);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Holiday_New.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 19) JSONGETBIOATTENDANCE *******/
	public String JSONGETBIOATTENDANCE(String ID, String Month, String Year,
			String methName) {
		// Sends ID, Month and Year as text elements in that order. No range or format check is
		// made, so any strings given are forwarded unchanged.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();
		PropertyInfo parammonth = new PropertyInfo();
		PropertyInfo paramyear = new PropertyInfo();
		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		parammonth.setName("Month");
		parammonth.setValue(Month);
		parammonth.setType(String.class);

		paramyear.setName("Year");
		paramyear.setValue(Year);
		paramyear.setType(String.class);

		// Order is ID, Month, Year.
		request.addProperty(paramid);
		request.addProperty(parammonth);
		request.addProperty(paramyear);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes BioAttendance.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 20) JSONGETRESULTS *******/
	public String JSONGETRESULTS(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch, String Grno,
			String Rollno, String Exam, String Uploadtype, String methName) {
		// Eleven text fields: the eight lecture-style fields with Grno, Rollno and Exam between
		// Batch and Uploadtype. The element names are capitalised Grno and Rollno, unlike
		// JSONGETFEES's lower-case rollno and grno.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramtype = new PropertyInfo();
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo paramdiv = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		PropertyInfo paramgrno = new PropertyInfo();
		PropertyInfo paramrollno = new PropertyInfo();
		PropertyInfo paramexam = new PropertyInfo();
		PropertyInfo paramuploadtype = new PropertyInfo();

		paramtype.setName("Type");
		paramtype.setValue(Type);
		paramtype.setType(String.class);

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		paramstd.setName("Std");
		paramstd.setValue(Std);
		paramstd.setType(String.class);

		paramdiv.setName("Div");
		paramdiv.setValue(Div);
		paramdiv.setType(String.class);

		parambatch.setName("Batch");
		parambatch.setValue(Batch);
		parambatch.setType(String.class);

		paramgrno.setName("Grno");
		paramgrno.setValue(Grno);
		paramgrno.setType(String.class);

		paramrollno.setName("Rollno");
		paramrollno.setValue(Rollno);
		paramrollno.setType(String.class);

		paramexam.setName("Exam");
		paramexam.setValue(Exam);
		paramexam.setType(String.class);

		paramuploadtype.setName("Uploadtype");
		paramuploadtype.setValue(Uploadtype);
		paramuploadtype.setType(String.class);

		// Order is Type, UID, B_Code, Medium, Std, Div, Batch, Grno, Rollno, Exam, Uploadtype.
		request.addProperty(paramtype);
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);
		request.addProperty(paramstd);
		request.addProperty(paramdiv);
		request.addProperty(parambatch);
		request.addProperty(paramgrno);
		request.addProperty(paramrollno);
		request.addProperty(paramexam);
		request.addProperty(paramuploadtype);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Results.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 21) JSONSETSUGGESTION *******/
	public String JSONSETSUGGESTION(String ID, String Subject,
			String Suggestion, String methName) {
		// Sends ID, Subject and Suggestion. Main also passes Suggestion as the operation name, so
		// one string names both the body element and one of its children; the two are set
		// independently.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();
		PropertyInfo paramsubject = new PropertyInfo();
		PropertyInfo paramsuggestion = new PropertyInfo();
		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		paramsubject.setName("Subject");
		paramsubject.setValue(Subject);
		paramsubject.setType(String.class);

		paramsuggestion.setName("Suggestion");
		paramsuggestion.setValue(Suggestion);
		paramsuggestion.setType(String.class);

		// Order is ID, Subject, Suggestion.
		request.addProperty(paramid);
		request.addProperty(paramsubject);
		request.addProperty(paramsuggestion);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// A request that stores data still has its reply read as one primitive and parsed by
			// main like any other.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// The empty string gives no way to tell whether the suggestion was stored.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 22) JSONGETFEES *******/
	public String JSONGETFEES(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch, String rollno,
			String grno, String methName) {
		// Nine fields: the seven branch and class fields, then lower-case rollno before grno. This
		// is the reverse order and a different case from JSONGETRESULTS.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramtype = new PropertyInfo();
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo paramdiv = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		PropertyInfo paramrollno = new PropertyInfo();
		PropertyInfo paramgrno = new PropertyInfo();

		paramtype.setName("Type");
		paramtype.setValue(Type);
		paramtype.setType(String.class);

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		paramstd.setName("Std");
		paramstd.setValue(Std);
		paramstd.setType(String.class);

		paramdiv.setName("Div");
		paramdiv.setValue(Div);
		paramdiv.setType(String.class);

		parambatch.setName("Batch");
		parambatch.setValue(Batch);
		parambatch.setType(String.class);

		paramrollno.setName("rollno");
		paramrollno.setValue(rollno);
		paramrollno.setType(String.class);

		paramgrno.setName("grno");
		paramgrno.setValue(grno);
		paramgrno.setType(String.class);

		// Order is Type, UID, B_Code, Medium, Std, Div, Batch, rollno, grno.
		request.addProperty(paramtype);
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);
		request.addProperty(paramstd);
		request.addProperty(paramdiv);
		request.addProperty(parambatch);
		request.addProperty(paramrollno);
		request.addProperty(paramgrno);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Fees.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 23) JSONGETBUSROUTE *******/
	public String JSONGETBUSROUTE(String UID, String B_Code, String Medium,
			String methName) {
		// Sends UID, B_Code and Medium. JSONGETMEALCALENDAR and JSONGETNOTICE build the same
		// three-element body.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		// UID, B_Code, Medium.
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Bus.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 24) JSONGETMEALCALENDAR *******/
	public String JSONGETMEALCALENDAR(String UID, String B_Code,
			String Medium, String methName) {
		// Same three-element body as JSONGETBUSROUTE, so the operation it reaches depends entirely
		// on the methName argument.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		// UID, B_Code, Medium, the same order as the bus route request.
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// The action is built from methName alone; the Java method name plays no part.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 25) JSONGETHOLIDAY *******/
	public String JSONGETHOLIDAY(String Type, String UID, String B_Code,
			String Medium, String Batch, String methName) {
		// Sends Type, UID, B_Code, Medium and Batch. It has no Std or Div, unlike the lecture and
		// syllabus requests.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramtype = new PropertyInfo();
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();

		paramtype.setName("Type");
		paramtype.setValue(Type);
		paramtype.setType(String.class);

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		parambatch.setName("Batch");
		parambatch.setValue(Batch);
		parambatch.setType(String.class);

		// Type first, Batch last.
		request.addProperty(paramtype);
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);
		request.addProperty(parambatch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Holiday.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 26) JSONGETBRANCHOVERVIEW *******/
	public String JSONGETBRANCHOVERVIEW(String B_Code, String methName) {
		// Smallest branch request: one B_Code element.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo parambcode = new PropertyInfo();

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		// B_Code is the only child.
		request.addProperty(parambcode);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// The action ends with whatever operation name main passes.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 9) JSONGETNOTICE *******/
	public String JSONGETNOTICE(String UID, String B_Code, String Medium,
			String methName) {
		// Sends UID, B_Code and Medium, the same body as JSONGETBUSROUTE, under the operation name
		// Notice from main.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		// UID, B_Code, Medium.
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the reply is read.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 35)JSONGETTESTRESULTS *******/
	public String JSONGETTESTRESULTS(String ID, String Monthname,
			String methName) {
		// Sends ID and Monthname. The month is text, forwarded as given.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramid = new PropertyInfo();
		PropertyInfo parammonthname = new PropertyInfo();

		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		parammonthname.setName("Monthname");
		parammonthname.setValue(Monthname);
		parammonthname.setType(String.class);

		// ID then Monthname.
		request.addProperty(paramid);
		request.addProperty(parammonthname);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes TestResults.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 36)JSONGETTESTATTENDANCE *******/
	public String JSONGETTESTATTENDANCE(String ID, String methName) {
		// ID-only body, the same as JSONGETREMARKS; main passes TestAttendance.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramid = new PropertyInfo();

		paramid.setName("ID");
		paramid.setValue(ID);
		paramid.setType(String.class);

		// A single ID child.
		request.addProperty(paramid);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the reply is read.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 38) JSONGETPUBLICATIONS *******/
	public String JSONGETPUBLICATIONS(String UID, String Type,
			String Category, String methName) {
		// Sends UID, Type and Category. Type is second here, whereas the branch-style methods put
		// Type first.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo paramtype = new PropertyInfo();
		PropertyInfo paramcategory = new PropertyInfo();

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		paramtype.setName("Type");
		paramtype.setValue(Type);
		paramtype.setType(String.class);

		paramcategory.setName("Category");
		paramcategory.setValue(Category);
		paramcategory.setType(String.class);

		// UID, Type, Category.
		request.addProperty(paramuid);
		request.addProperty(paramtype);
		request.addProperty(paramcategory);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes AppPublication.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 39) JSONSETGUESTUSERS *******/
	public String JSONSETGUESTUSERS(String UID, String F_Name, String M_Name,
			String L_Name, String Mobile, String Email, String Address,
			String City, String Course_Studying, String Query, String GCM,
			String methName) {
		// Eleven text fields, sent in signature order from UID to GCM. None is checked, so empty
		// or missing values are sent as they are.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo paramfname = new PropertyInfo();
		PropertyInfo parammname = new PropertyInfo();
		PropertyInfo paramlname = new PropertyInfo();
		PropertyInfo parammobile = new PropertyInfo();
		PropertyInfo paramemail = new PropertyInfo();
		PropertyInfo paramaddress = new PropertyInfo();
		PropertyInfo paramcity = new PropertyInfo();
		PropertyInfo paramcourse = new PropertyInfo();
		PropertyInfo paramquery = new PropertyInfo();
		PropertyInfo paramgcm = new PropertyInfo();

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		paramfname.setName("F_Name");
		paramfname.setValue(F_Name);
		paramfname.setType(String.class);

		parammname.setName("M_Name");
		parammname.setValue(M_Name);
		parammname.setType(String.class);

		paramlname.setName("L_Name");
		paramlname.setValue(L_Name);
		paramlname.setType(String.class);

		parammobile.setName("Mobile");
		parammobile.setValue(Mobile);
		parammobile.setType(String.class);

		paramemail.setName("Email");
		paramemail.setValue(Email);
		paramemail.setType(String.class);

		paramaddress.setName("Address");
		paramaddress.setValue(Address);
		paramaddress.setType(String.class);

		paramcity.setName("City");
		paramcity.setValue(City);
		paramcity.setType(String.class);

		paramcourse.setName("Course_Studying");
		paramcourse.setValue(Course_Studying);
		paramcourse.setType(String.class);

		paramquery.setName("Query");
		paramquery.setValue(Query);
		paramquery.setType(String.class);

		paramgcm.setName("GCM");
		paramgcm.setValue(GCM);
		paramgcm.setType(String.class);

		// The order of these calls fixes the element order: UID, F_Name, M_Name, L_Name, Mobile,
		// Email, Address, City, Course_Studying, Query, GCM.
		request.addProperty(paramuid);
		request.addProperty(paramfname);
		request.addProperty(parammname);
		request.addProperty(paramlname);
		request.addProperty(parammobile);
		request.addProperty(paramemail);
		request.addProperty(paramaddress);
		request.addProperty(paramcity);
		request.addProperty(paramcourse);
		request.addProperty(paramquery);
		request.addProperty(paramgcm);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes AppUsers.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			// The empty string gives no way to tell whether the record was stored.
			responseJSON = "";
		}

		return responseJSON;

	}

	/******* 40) JSONGETRESCATEGORY *******/
	public String JSONGETRESCATEGORY(String UID, String methName) {
		// Sends a single UID element for the ResultCategory operation.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo paramuid = new PropertyInfo();

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		// UID is the only child.
		request.addProperty(paramuid);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Blocks until the reply is read.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();

			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;
	}

	/******* 13) JSONGETLECTURE *******/
	public String JSONGETLECTURE(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch,
			String Uploadtype, String methName) {
		// Eight text fields: Type, UID, B_Code, Medium, Std, Div, Batch, Uploadtype. This is
		// JSONGETSYLLABUS's body without Exam.
		SoapObject request = new SoapObject(NAMESPACE, methName);

		PropertyInfo paramtype = new PropertyInfo();
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo parambcode = new PropertyInfo();
		PropertyInfo parammedium = new PropertyInfo();
		PropertyInfo paramstd = new PropertyInfo();
		PropertyInfo paramdiv = new PropertyInfo();
		PropertyInfo parambatch = new PropertyInfo();
		PropertyInfo paramupload = new PropertyInfo();

		paramtype.setName("Type");
		paramtype.setValue(Type);
		paramtype.setType(String.class);

		paramuid.setName("UID");
		paramuid.setValue(UID);
		paramuid.setType(String.class);

		parambcode.setName("B_Code");
		parambcode.setValue(B_Code);
		parambcode.setType(String.class);

		parammedium.setName("Medium");
		parammedium.setValue(Medium);
		parammedium.setType(String.class);

		paramstd.setName("Std");
		paramstd.setValue(Std);
		paramstd.setType(String.class);

		paramdiv.setName("Div");
		paramdiv.setValue(Div);
		paramdiv.setType(String.class);

		parambatch.setName("Batch");
		parambatch.setValue(Batch);
		parambatch.setType(String.class);

		paramupload.setName("Uploadtype");
		paramupload.setValue(Uploadtype);
		paramupload.setType(String.class);

		// Order is Type, UID, B_Code, Medium, Std, Div, Batch, Uploadtype.
		request.addProperty(paramtype);
		request.addProperty(paramuid);
		request.addProperty(parambcode);
		request.addProperty(parammedium);
		request.addProperty(paramstd);
		request.addProperty(paramdiv);
		request.addProperty(parambatch);
		request.addProperty(paramupload);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			// Main passes Lecture as the operation name.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			responseJSON = response.toString();
			System.out.println("responseJSON " + responseJSON);

		} catch (Exception e) {
			e.printStackTrace();
			// Failure gives the empty string.
			responseJSON = "";
		}

		return responseJSON;

	}

}
